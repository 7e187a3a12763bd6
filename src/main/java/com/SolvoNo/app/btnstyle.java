/*
 * Gives a button a light grey background with 8 dip rounded corners and the text colour from
 * general._textcolor; it keeps no state and can be called for any ButtonWrapper.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;

/**
 * Code module giving plain buttons the app's look.
 */
public class btnstyle {
/**
 * A code module is used only through its static subs, so asking for an instance object always
 * throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String _dostyle(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A light rounded background, and the text colour of the options.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (230),(int) (230),(int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_b.setBackground(_cd.getObject());
_b.setTextColor(general._textcolor(ba));
return "";
}
}
