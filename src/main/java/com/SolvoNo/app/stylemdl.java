/*
 * Holds the style database handle and the _updatestyle flag for the whole process.
 * _process_globals runs once from main.initializeProcessGlobals; it creates the handle without
 * opening it and clears the flag.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;

/**
 * Code module holding the style database and the flag that makes screens store their layout again.
 */
public class stylemdl {
public static anywheresoftware.b4a.sql.SQL _sqlstyle = null;
public static boolean _updatestyle = false;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
_sqlstyle = new anywheresoftware.b4a.sql.SQL();
_updatestyle = false;
return "";
}
}
