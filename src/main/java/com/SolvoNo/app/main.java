/*
 * Acts as the launcher. On creation it runs every module's process globals, once per process, then
 * starts main2 and finishes itself so it does not stay behind main2. Other screens call
 * initializeProcessGlobals themselves, so the globals are ready whichever entry point a process
 * starts from.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity: it starts the process globals once a process, opens main2 and finishes.
 */
public class main extends android.app.Activity {
public static main mostCurrent;
public static BA processBA;
/**
 * Set before the globals run, so a nested call during them returns at once; tests clear it to
 * stand for a new process.
 */
static boolean processGlobalsRun = false;
static boolean isFirst = true;
BA activityBA;
anywheresoftware.b4a.objects.ActivityWrapper _activity;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "com.SolvoNo.app", "com.SolvoNo.app.main");
processBA.loadHtSubs(this.getClass());
}
initializeProcessGlobals();
activityBA = new BA(this, null, processBA, "com.SolvoNo.app", "com.SolvoNo.app.main");
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_activity.Initialize(activityBA, "activity");
BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
}
@Override
public void onDestroy() {
super.onDestroy();
if (mostCurrent == this)
mostCurrent = null;
}
public static Class<?> getObject() {
return main.class;
}
/**
 * Runs every module's _process_globals once a process; alertsservice calls it by reflection.
 */
public static void initializeProcessGlobals() {
if (main.processGlobalsRun == false) {
main.processGlobalsRun = true;
try {
main._process_globals();
general._process_globals();
stylemdl._process_globals();
alertsservice._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
public static String _process_globals() throws Exception{
return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
// The launch always goes on to main2, whatever _firsttime is.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,main2.getObject());
mostCurrent._activity.Finish();
return "";
}
}
