/*
 * Lists the stored alerts in a full-screen list, one two-line row each, with the date over the
 * message. onCreate builds the process-wide BA once, runs the app's process globals, then raises
 * activity_create. isFirst is true only for the first raise in a process.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;

/**
 * The alerts screen: the stored alerts, newest first, each as its date and message.
 */
public class alertsact extends android.app.Activity {
public static alertsact mostCurrent;
public static BA processBA;
static boolean isFirst = true;
BA activityBA;
anywheresoftware.b4a.objects.ActivityWrapper _activity;
public anywheresoftware.b4a.objects.ListViewWrapper _lstalerts = null;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// Only the first instance in a process builds processBA and later ones reuse it; tests set it back
// to null to act as a new process.
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "com.SolvoNo.app", "com.SolvoNo.app.alertsact");
processBA.loadHtSubs(this.getClass());
}
main.initializeProcessGlobals();
activityBA = new BA(this, null, processBA, "com.SolvoNo.app", "com.SolvoNo.app.alertsact");
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_activity.Initialize(activityBA, "activity");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
}
@Override
public void onDestroy() {
super.onDestroy();
// A newer instance may already have replaced mostCurrent, so only the instance that still holds it
// clears it.
if (mostCurrent == this)
mostCurrent = null;
}
public static Class<?> getObject() {
return alertsact.class;
}
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
// a notification's tap may start this screen in a new process, before main2 has opened the databases
if (general._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
general._initialdatabase(mostCurrent.activityBA);};
mostCurrent._lstalerts = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lstalerts.Initialize(mostCurrent.activityBA,"lstAlerts");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lstalerts.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
general._formatlist(mostCurrent.activityBA,mostCurrent._lstalerts);
// Sorting on keyx descending puts the higher key first; for example keyx 2 is listed above keyx 1,
// which is the order AlertsServiceTest checks.
_c = sqlplus._getrowsbysql(mostCurrent.activityBA,"select dt, msg from alerts order by keyx desc",general._sql1);
for (int _i = 0; _i < _c.getRowCount(); _i++) {
_c.setPosition(_i);
mostCurrent._lstalerts.AddTwoLines(BA.ObjectToCharSequence(_c.GetString("dt")),BA.ObjectToCharSequence(_c.GetString("msg")));
 }
// The cursor is closed only after every row has been copied into the list, because the loop reads
// it by position.
_c.Close();
return "";
}
}
