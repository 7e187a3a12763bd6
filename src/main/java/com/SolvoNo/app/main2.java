/*
 * Builds the home screen's student form entirely in code and drives it through an activityelements
 * helper. _activity_create opens the school database and adds three kinds of view. A hidden
 * label's tag names the table, one box is tagged as the required unique std field, and there are
 * eight caption buttons. It then hands the views to the helper, which moves them into a scroll,
 * reads back the table and fields, and applies the stored style. Every button raises btn_click,
 * which dispatches on the caption text, so a caption change must be matched in its switch.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;

/**
 * The home screen: opens the database, builds the student form in code, sets an activityelements going on
 * it, and starts alertsservice.
 */
public class main2 extends android.app.Activity {
public static main2 mostCurrent;
public static BA processBA;
static boolean isFirst = true;
BA activityBA;
anywheresoftware.b4a.objects.ActivityWrapper _activity;
/**
 * The form helper for the current instance; btn_click reaches it through mostCurrent.
 */
public activityelements _ae = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltable = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtstd = null;

@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(this.getApplicationContext(), null, null, "com.SolvoNo.app", "com.SolvoNo.app.main2");
processBA.loadHtSubs(this.getClass());
}
main.initializeProcessGlobals();
activityBA = new BA(this, null, processBA, "com.SolvoNo.app", "com.SolvoNo.app.main2");
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_activity.Initialize(activityBA, "activity");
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
return main2.class;
}
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String[] _captions = null;
int _i = 0;
// the database first: the form's helper and alertsservice read it
general._initialdatabase(mostCurrent.activityBA);
mostCurrent._ae = new activityelements();
mostCurrent._ae._initialize(mostCurrent.activityBA,mostCurrent._activity);
// the hidden label names the form's table
mostCurrent._lbltable = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltable.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltable.setText(BA.ObjectToCharSequence("table"));
mostCurrent._lbltable.setTag((Object)("stdlogs"));
mostCurrent._lbltable.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltable.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._txtstd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtstd.Initialize(mostCurrent.activityBA,"");
// Key=value# pairs, read by sqlplus._splithashtag: the box stands for column std, must not be
// empty and must be unique.
mostCurrent._txtstd.setTag((Object)("Field=std#NotNull=1#Uniqu=1#"));
// 10% from the left and the top, 80% of the width wide and 6% of the height high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtstd.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// _enablebuttons sets edit and print directly whenever add or search is pressed, so the form holds them too
_captions = new String[]{"اضافة","تعديل","حفظ","بحث","حذف","طباعة","تراجع","خروج"};
for (_i = 0; _i < _captions.length; _i++) {
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// All eight share the event name btn, so every click reaches _btn_click.
_b.Initialize(mostCurrent.activityBA,"btn");
_b.setText(BA.ObjectToCharSequence(_captions[_i]));
// Four buttons to a row: i%4 gives the column at 5+23*col percent across, and i/4 gives the row at
// 20+8*row percent down, each 21% by 7%. For example the sixth caption (i=5) is column 1, row 1,
// at 28% across and 28% down.
mostCurrent._activity.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5+(_i%4)*23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20+(_i/4)*8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
 }
// the error and status boxes are fields of the form, so they move into the scroll with the rest
mostCurrent._ae._adderrortexts();
mostCurrent._ae._addviewstoscroll(mostCurrent._activity);
// The scroll and table are read back from the activity only after the views have moved into the
// scroll. FormTest expects _getscroll to return this same scroll and _table to be the label's
// stdlogs.
mostCurrent._ae._scroll = mostCurrent._ae._getscroll(mostCurrent._activity);
mostCurrent._ae._table = mostCurrent._ae._gettable(mostCurrent._activity);
mostCurrent._ae._setviews(mostCurrent._activity);
// The student box is the only key text, so the helper's keyed lookups use std alone.
mostCurrent._ae._idtexts = new anywheresoftware.b4a.objects.EditTextWrapper[]{mostCurrent._txtstd};
mostCurrent._ae._setstyle(mostCurrent._activity);
// the database is open, so the alerts can be checked
anywheresoftware.b4a.keywords.Common.StartService(processBA,alertsservice.getObject());
return "";
}
/**
 * The form's buttons: the action of the pressed one, then its button modes.
 */
public static String _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
activityelements _ae = mostCurrent._ae;
// The sender is the Button that raised the click, wrapped so its caption can be read.
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The other four captions match no case and go straight to _enablebuttons.
switch (BA.switchObjectToInt(_b.getText(),"اضافة","حفظ","بحث","حذف")) {
case 0: {
_ae._clear();
_ae._enable(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
// A failed check returns before _enablebuttons, so the buttons keep their current modes.
if (_ae._testbeforsave()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// an edited record replaces its stored row
if (_ae._editmod) { 
_ae._save2(general._sql1);}
else {
_ae._save();};
 break; }
case 2: {
_ae._view();
 break; }
case 3: {
// Declining the confirmation likewise leaves both the record and the button modes as they are.
if (general._acceptdelete(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_ae._delete();
 break; }
}
;
// Reached by every press that did not return early, including captions with no case, so those
// presses still update the button modes.
_ae._enablebuttons(_b);
return "";
}
}
