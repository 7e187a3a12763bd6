/*
 * Drives a data-entry form: it lays out an activity's views from proportions stored in a style
 * table, turns tagged text boxes into database fields, validates, saves and loads a record, and
 * switches buttons between add, search, edit and similar modes. Per-view behavior comes from
 * '#'-separated key=value tags read through sqlplus._splithashtag (Type, Uniqu, NotNull,
 * ForignField, Disable, Group, Twin and others), and the value read with an empty key serves as
 * the column name. initialize must run first: it builds the runtime context, resets every field
 * through class_globals, hooks keyboard height events and applies the theme images. setviews then
 * fills _views, _textboxes, _checkboxes, _fields and _values, which clear, enable, updatefields,
 * save and view rely on. A sliding note banner runs as a resumable routine that sleeps between
 * animation steps.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance serves one activity through _form. callSub answers SubNotFound, so events raised
 * on it (IME, Gesture, NoteBtn and the like) reach its underscore methods through the reflection
 * table in htSubs.
 */
public class activityelements extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method lookup table shared by every instance; the first innerInitialize fills it by
     * reflection and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA context once per instance, then runs class_globals to reset every field.
	 * Shell mode calls class_globals by reflection, the normal path raises it as an event; both
	 * paths end in the same reset.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.SolvoNo.app.activityelements");
            // Only the first instance scans the class methods; later ones pass the already filled
            // table to the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", activityelements.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _fields and _values are parallel: entry k holds a column name and the text to store in it.
 * setviews sizes them to the panel's view count and updatefields refills them in _textboxes order.
 */
public String[] _fields = null;
public String[] _values = null;
public String _table = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _scroll = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _checkboxes = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _textboxes = null;
/**
 * Every view of the scroll panel in panel order, filled by setviews; _textboxes holds only its
 * EditTexts and _checkboxes only its CheckBoxes.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper[] _views = null;
/**
 * Scratch arrays for query column names and values. Every method that builds a query assigns fresh
 * arrays before writing, so the arrays that setviews hands to _fields and _values are never
 * written through them.
 */
public String[] _fld = null;
public String[] _vlu = null;
public boolean _updatestyle = false;
public anywheresoftware.b4a.objects.ActivityWrapper _form = null;
/**
 * Last argument passed to enable; saveactbackup stores it so redrowact can replay it.
 */
public boolean _enableact = false;
/**
 * Mode flags: enablebuttons clears all of them with setalltofalse and then raises at most one.
 * _viewmod is also raised while view and redrowact write values, which stops selectall from
 * replacing a zero crvalue# field with 1.
 */
public boolean _admod = false;
public boolean _editmod = false;
public boolean _srchmod = false;
public boolean _savemod = false;
public boolean _viewmod = false;
/**
 * Caption of the last button passed to enablebuttons; saveactbackup stores it under Viw 'case' and
 * redrowact replays it.
 */
public String _caseofact = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtx = null;
/**
 * Key text boxes passed to sqlplus for delete, istransed and view lookups.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _idtexts = null;
public anywheresoftware.b4a.objects.EditTextWrapper _doctypetxt = null;
public anywheresoftware.b4a.objects.IME _im = null;
/**
 * Scroll position restored when the soft keyboard hides.
 */
public int _mpanel1top = 0;
/**
 * Last text box highlighted by selectall; the scroll jumps to its top when the keyboard appears.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper _foucusedview = null;
/**
 * Views of the slide-down note banner, built by ShowNote and emptied by notebtn_click.
 */
public anywheresoftware.b4a.objects.LabelWrapper _notelbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _notepanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _notebtn = null;
/**
 * Gesture detector bound to the note label; its drag events arrive in gesture_ondrag.
 */
public flm.b4a.gesturedetector.GestureDetectorForB4A _gdetector = null;
public int _grdtop = 0;
/**
 * transcase holds a state number as text that view reads: '0' or empty hides transimage, other
 * values pick the picture '<text>.gif'. errordisc shows error text and is moved below the lowest
 * panel view by setstyle.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _transcase = null;
public anywheresoftware.b4a.objects.EditTextWrapper _errordisc = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _transimage = null;
/**
 * References to the app's other modules; this class uses _general, _sqlplus, _stylemdl, _btnstyle
 * and _alertsact.
 */
public com.SolvoNo.app.main _main = null;
public com.SolvoNo.app.addstd _addstd = null;
public com.SolvoNo.app.alertsact _alertsact = null;
public com.SolvoNo.app.apsents _apsents = null;
public com.SolvoNo.app.btnstyle _btnstyle = null;
public com.SolvoNo.app.contents _contents = null;
public com.SolvoNo.app.general _general = null;
public com.SolvoNo.app.halfmarks _halfmarks = null;
public com.SolvoNo.app.main2 _main2 = null;
public com.SolvoNo.app.alertsservice _alertsservice = null;
public com.SolvoNo.app.kashf _kashf = null;
public com.SolvoNo.app.marksmain _marksmain = null;
public com.SolvoNo.app.monthmarks _monthmarks = null;
public com.SolvoNo.app.servicestarter _servicestarter = null;
public com.SolvoNo.app.sqlplus _sqlplus = null;
public com.SolvoNo.app.stylemdl _stylemdl = null;
public com.SolvoNo.app.httputils2service _httputils2service = null;

/**
 * Runs ShowNote as a state machine: resume executes cases until a Sleep stores the next state and
 * returns, and the runtime calls resume again after the delay, so the banner animation never
 * blocks the caller. catchState names the case that handles an exception raised inside the try
 * region.
 */
public static class ResumableSub_ShowNote extends BA.ResumableSub {
public ResumableSub_ShowNote(com.SolvoNo.app.activityelements parent,String _msg) {
this.parent = parent;
this._msg = _msg;
}
com.SolvoNo.app.activityelements parent;
String _msg;
int _i = 0;
/**
 * Step and limit of the slide-in loop, kept as fields so they survive across sleeps.
 */
int step8;
int limit8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Fresh label and button views are initialized on each call, because notebtn_click strips the
// panel of its children when the note is dismissed.
case 0:
this.state = 1;
_i = (int) (0);
// Event names NoteBtn, NoteLbl and NotePanel route clicks to notebtn_click, notelbl_click and
// notepanel_click.
parent._notebtn.Initialize(ba,"NoteBtn");
parent._notebtn.setText(BA.ObjectToCharSequence("×"));
parent._notebtn.setTextSize((float) (13));
parent._notelbl.Initialize(ba,"NoteLbl");
parent._notelbl.setText(BA.ObjectToCharSequence(_msg));
parent._notelbl.setTextSize((float) (17));
parent._notelbl.setTextColor(parent.__c.Colors.White);
// Left padding of 30dip leaves room for the close button placed at the panel's left edge.
parent._notelbl.setPadding(new int[]{parent.__c.DipToCurrent((int) (30)),parent.__c.DipToCurrent((int) (10)),parent.__c.DipToCurrent((int) (10)),parent.__c.DipToCurrent((int) (10))});
if (true) break;

case 1:
//if
this.state = 6;
// The panel itself is initialized only once and reused for later notes.
if (parent._notepanel.IsInitialized()==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._notepanel.Initialize(ba,"NotePanel");
 if (true) break;

case 6:
this.state = 7;
;
parent._notepanel.setColor(parent.__c.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
// Tag 'no' makes setstyle2 pass over this panel, so it keeps the translucent black set just above.
parent._notepanel.setTag((Object)("no"));
parent._notepanel.setHeight((int) (parent._form.getHeight()*0.1));
parent._notepanel.AddView((android.view.View)(parent._notelbl.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
parent._notepanel.AddView((android.view.View)(parent._notebtn.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (9),ba),parent.__c.PerYToCurrent((float) (5),ba));
// The close button is added but hidden; the note leaves after the 5-second wait or when dragged a
// third of the way across.
parent._notebtn.setVisible(parent.__c.False);
parent._gdetector = new flm.b4a.gesturedetector.GestureDetectorForB4A();
// Drags on the label arrive as Gesture events and move the panel through draglabel.
parent._gdetector.SetOnGestureListener(ba,(android.view.View)(parent._notelbl.getObject()),"Gesture");
 if (true) break;

case 7:
//try
this.state = 20;
// From here until the handler, an exception jumps to case 19, which logs it and ends the routine.
this.catchState = 19;
this.state = 9;
;
if (true) break;

case 9:
this.state = 10;
this.catchState = 19;
// Detaching first lets the same panel be added to the form again while an earlier note is still
// attached.
parent._notepanel.RemoveView();
// panel starts above the top edge and slides down
parent._form.AddView((android.view.View)(parent._notepanel.getObject()),(int) (0),-parent.__c.PerYToCurrent((float) (10),ba),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (10),ba));
 if (true) break;

case 10:
//for
this.state = 17;
// Loop i from 0 to 10 inclusive, 11 steps of about 10 ms each.
step8 = 1;
limit8 = (int) (10);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 12:
this.state = 13;
// Hands control back to the runtime; resume restarts at case 23 after 10 ms.
parent.__c.Sleep(ba,this,(int) (10));
this.state = 23;
return;
case 23:
this.state = 13;
;
if (true) break;

case 13:
//if
this.state = 16;
// Movement stops once the top is no longer above the screen, so the last step may overshoot.
// Example with 1%y = 20px: start -200, each step adds 20+i, giving -180, -159, -137, -114, -90,
// -65, -39, -12, then 16, after which the panel stays at 16.
if (parent._notepanel.getTop()<0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._notepanel.setTop(parent._notepanel.getTop()+_i+parent.__c.PerYToCurrent((float) (1),ba));
 if (true) break;

case 16:
this.state = 22;
;
 if (true) break;

case 17:
this.state = 20;
// The note stays for 5 seconds, then case 24 hides it.
parent.__c.Sleep(ba,this,(int) (5000));
this.state = 24;
return;

case 19:
this.state = 20;
this.catchState = 0;
parent.__c.LogImpl("82949151",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
;
if (true) break;

case 21:
this.state = 17;
// Loop test written for positive and negative steps; with step 1 it runs while i <= 10.
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 12;
if (true) break;

case 22:
this.state = 21;
_i = (int) (_i + 0 + step8) ;
if (true) break;

case 24:
this.state = 20;
;
// notebtn_click only repositions and detaches the panel, so it runs even if a drag already
// dismissed the note.
parent._notebtn_click();
 if (true) break;

            }
        }
        catch (Exception e0) {
            // With catchState 0 the exception leaves resume; otherwise the next pass runs the
            // handler case, and LastException holds the error.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Creates the error box, the state box and the state image on the form, leaving them empty or
 * hidden until view or a validator uses them. It needs initialize to have set _form, since both
 * helpers size the views from the form width.
 */
public String  _adderrortexts() throws Exception{
_errortextstyle(_errordisc,(int) (14),"ErrorDisc");
_errortextstyle(_transcase,(int) (14),"Trans");
if (_transimage.IsInitialized()==__c.False) { 
_transimage.Initialize(ba,"TRANSiMAGE");};
// Placed at (1,1) with full width; setstyle later moves it near the middle of the form.
_form.AddView((android.view.View)(_transimage.getObject()),(int) (1),(int) (1),_form.getWidth(),(int) (100));
_transimage.setVisible(__c.False);
_transcase.setVisible(__c.False);
return "";
}
/**
 * Wraps an activity's existing layout in a new scroll view. Views keep their coordinates inside
 * the scroll panel, and the panel grows to cover the lowest view plus the current keyboard height
 * from general._kheight. The new scroll view is not stored in _scroll; getscroll can find it among
 * the activity's children.
 */
public String  _addviewstoscroll(anywheresoftware.b4a.objects.ActivityWrapper _activitytoadd) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _s = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _y = 0;
int _w = 0;
int _h = 0;
int _x = 0;
_s = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_s.Initialize2(ba,(int) (7),"Scroll");
// Added with zero size and then sized to the full activity; it becomes the last child, which the
// backward loop meets first and skips.
_activitytoadd.AddView((android.view.View)(_s.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_s.setWidth(_activitytoadd.getWidth());
_s.setHeight(_activitytoadd.getHeight());
_s.setTop((int) (0));
_s.setLeft((int) (0));
// move every view except the new scroll and list views into the scroll panel
{
final int step4 = -1;
final int limit4 = (int) (0);
// Walks from the last child to the first, so removing child i never shifts the children still to
// visit.
for (int _i = (int) (_activitytoadd.getNumberOfViews()-1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
try { _v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = _activitytoadd.GetView(_i);
// List views stay on the activity itself, outside the scroll.
if (_v.equals((android.view.View)(_s.getObject()))==__c.False && !(_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView)) { 
_activitytoadd.RemoveViewAt(_i);
_y = _v.getTop();
_w = _v.getWidth();
_h = _v.getHeight();
_x = _v.getLeft();
_s.getPanel().AddView((android.view.View)(_v.getObject()),_x,_y,_w,_h);
// Example: a view at top 400 with height 50 and _kheight 300 lifts the panel to at least 750.
if (_s.getPanel().getHeight()<_v.getTop()+_v.getHeight()+_general._kheight) { 
_s.getPanel().setHeight((int) (_v.getTop()+_v.getHeight()+_general._kheight));
 };
 };
 } 
       catch (Exception e25) {
			// A failing view is recorded and skipped; the loop continues with the next index.
			ba.setLastException(e25); };
 }
};
// Adds 300px of slack, and a panel still shorter than the activity is set to activity height plus
// 300. Example: a 600px panel in a 1000px activity becomes 900, then 1300.
_s.getPanel().setHeight((int) (_s.getPanel().getHeight()+300));
if (_s.getPanel().getHeight()<_activitytoadd.getHeight()) { 
_s.getPanel().setHeight((int) (_activitytoadd.getHeight()+300));};
return "";
}
/**
 * Resets every field to an empty array, a fresh unbound wrapper or a default. innerInitialize runs
 * it, so a second initialize discards all earlier state, including _form and the note views.
 */
public String  _class_globals() throws Exception{
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
_values = new String[(int) (0)];
java.util.Arrays.fill(_values,"");
_table = "";
_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_checkboxes = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[(int) (0)];
{
int d0 = _checkboxes.length;
for (int i0 = 0;i0 < d0;i0++) {
_checkboxes[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
_textboxes = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (0)];
{
int d0 = _textboxes.length;
for (int i0 = 0;i0 < d0;i0++) {
_textboxes[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
_views = new anywheresoftware.b4a.objects.ConcreteViewWrapper[(int) (0)];
{
int d0 = _views.length;
for (int i0 = 0;i0 < d0;i0++) {
_views[i0] = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
}
}
;
_fld = new String[(int) (0)];
java.util.Arrays.fill(_fld,"");
_vlu = new String[(int) (0)];
java.util.Arrays.fill(_vlu,"");
_updatestyle = __c.False;
_form = new anywheresoftware.b4a.objects.ActivityWrapper();
_enableact = __c.False;
_admod = __c.False;
_editmod = __c.False;
_srchmod = __c.False;
_savemod = __c.False;
_viewmod = __c.False;
_caseofact = "";
_txtx = new anywheresoftware.b4a.objects.EditTextWrapper();
_idtexts = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (0)];
{
int d0 = _idtexts.length;
for (int i0 = 0;i0 < d0;i0++) {
_idtexts[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
_doctypetxt = new anywheresoftware.b4a.objects.EditTextWrapper();
_im = new anywheresoftware.b4a.objects.IME();
_mpanel1top = 0;
_foucusedview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_notelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_notepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_notebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_gdetector = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_grdtop = 0;
_transcase = new anywheresoftware.b4a.objects.EditTextWrapper();
_errordisc = new anywheresoftware.b4a.objects.EditTextWrapper();
_transimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Empties the EditTexts in _views after resetting the error area; only views collected by setviews
 * are affected.
 */
public String  _clear() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_errortxtclear();
{
final int step3 = 1;
final int limit3 = (int) (_views.length-1);
for (int _ii = (int) (0) ; (step3 > 0 && _ii <= limit3) || (step3 < 0 && _ii >= limit3); _ii = ((int)(0 + _ii + step3)) ) {
_v = _views[_ii];
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
// A tag containing noclear=1 in any letter case keeps its text.
if (BA.ObjectToString(_e.getTag()).toLowerCase().contains("noclear=1")==__c.False) { 
if ((_e.getText().equals("") == false)) { 
_e.setText(BA.ObjectToCharSequence(""));};
 };
 };
 }
};
return "";
}
/**
 * Accepts any view that is not a Date-typed EditText; for Type=Date it delegates to
 * general._addyeartodate with False and rejects when that returns False.
 */
public boolean  _datetype(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
String _t = "";
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_t = "";
_t = _sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"Type");
if (_t.equals("Date")==__c.True) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
if (_general._addyeartodate(ba,_e,__c.False)==__c.False) { 
return __c.False;};
 };
 };
return __c.True;
}
/**
 * Deletes the current record of _table keyed by _idtexts in general._sql1. The toast is skipped in
 * save mode and on the form whose title equals the literal compared here.
 */
public String  _delete() throws Exception{
_sqlplus._delete(ba,_table,_idtexts,_general._sql1);
if (_savemod==__c.False && _form.getTitle().equals((Object)("دخول"))==__c.False) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("تم الحذف"),__c.False);
 };
return "";
}
/**
 * Removes every ActBackUp row of this form, matched by Act = form title; the create statement lets
 * it run before any backup exists.
 */
public String  _deleteactbackup() throws Exception{
_stylemdl._sqlstyle.ExecNonQuery("create table if not EXISTS ActBackUp  (Act varchar,Viw varchar ,Info varchar) ");
_fld = new String[]{"Act"};
_vlu = new String[]{BA.ObjectToString(_form.getTitle())};
_sqlplus._delete2(ba,"ActBackUp",_fld,_vlu,_stylemdl._sqlstyle);
return "";
}
/**
 * Moves the note panel sideways by the first drag argument, clamped between 0 and 100%x minus half
 * the panel width; once the left edge reaches a third of the form width the note is dismissed.
 * Example: 900px form and panel, left 250, drag 60 gives 310; another 30 gives 340, which is at
 * least 300 and calls notebtn_click.
 */
public String  _draglabel(anywheresoftware.b4a.objects.PanelWrapper _lbl,float _previousx,float _previousy) throws Exception{
_lbl.setLeft((int) (__c.Max(0,__c.Min(_lbl.getLeft()+(_previousx),__c.PerXToCurrent((float) (100),ba)-_lbl.getWidth()/(double)2))));
if (_lbl.getLeft()>=_form.getWidth()/(double)3) { 
_notebtn_click();};
return "";
}
/**
 * Switches the collected views between editable and read-only and records the flag in _enableact.
 * Check boxes and radio buttons follow the flag; EditTexts follow it unless their tag has
 * Disable=1, which keeps them disabled, and get black text when enabling or mid-gray (128,128,128)
 * when not.
 */
public String  _enable(boolean _enb) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
int _clr = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_enableact = _enb;
_errortxtclear();
_clr = 0;
if (_enb) { 
_clr = __c.Colors.Black;
 }else {
_clr = __c.Colors.RGB((int) (128),(int) (128),(int) (128));
 };
{
final int step5 = 1;
final int limit5 = (int) (_views.length-1);
for (int _i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_v = _views[_i];
if (_v.getObjectOrNull() instanceof android.widget.RadioButton) { 
_v.setEnabled(_enb);
 }else if(_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
_v.setEnabled(_enb);
 }else if(_v.getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_views[_i].getObject()));
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_e.getTag()),"Disable")).equals(BA.NumberToString(1))) { 
_e.setEnabled(__c.False);
 }else {
_e.setEnabled(_enb);
 };
_e.setTextColor(__c.Colors.Red);
_e.setTextColor(_clr);
// user# and errordisc# boxes keep their own background; all others are reset to white.
if (BA.ObjectToString(_e.getTag()).toLowerCase().contains("user#")==__c.False && BA.ObjectToString(_e.getTag()).toLowerCase().contains("errordisc#")==__c.False) { 
_e.setColor(__c.Colors.White);
 };
 };
 }
};
return "";
}
/**
 * Ignores wrappers never bound to a view, which enablebuttons leaves behind when the form lacks
 * the matching caption.
 */
public String  _enablebtn(anywheresoftware.b4a.objects.ButtonWrapper _b,boolean _e) throws Exception{
if (_b.IsInitialized()) { 
_b.setEnabled(_e);};
return "";
}
/**
 * Applies the form's button states: it finds the form's buttons by caption, then sets their
 * enabled state and the mode flags for the caption of _btnx. The caption is also kept in
 * _caseofact for the activity backup.
 */
public String  _enablebuttons(anywheresoftware.b4a.objects.ButtonWrapper _btnx) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn3 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn4 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn5 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn6 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn7 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn8 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn9 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn10 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn11 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn12 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn13 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn14 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn15 = null;
_btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn5 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn6 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn7 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn8 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn9 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn10 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn11 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn12 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn13 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn14 = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn15 = new anywheresoftware.b4a.objects.ButtonWrapper();
// find the form buttons by their captions
{
final int step11 = 1;
final int limit11 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (int _i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
// android.widget.Button also covers check boxes, radio and toggle buttons, so any of them whose
// text matches no caption lands in the default slot.
if (_scroll.getPanel().GetView(_i).getObjectOrNull() instanceof android.widget.Button) { 
// Caption index k binds _btn(k+1) for k 0 to 2, _btn4 for k 3 and 4, and _btnk for k 5 to 15.
// Unmatched buttons also go to _btn15, so the last one scanned holds that slot.
switch (BA.switchObjectToInt(((anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()))).getText(),"اضافة","بحث","تعديل","خروج","عودة","حفظ","حذف","طباعة","تراجع","جديد","بحث..","حذف..","تراجع..","معاينة التقرير","حفظ التقرير","حفظ و معاينة")) {
case 0: {
_btn1 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 1: {
_btn2 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 2: {
_btn3 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 3: 
case 4: {
_btn4 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 5: {
_btn5 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 6: {
_btn6 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 7: {
_btn7 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 8: {
_btn8 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 9: {
_btn9 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 10: {
_btn10 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 11: {
_btn11 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 12: {
_btn12 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 13: {
_btn13 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 14: {
_btn14 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
case 15: {
_btn15 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
default: {
_btn15 = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_scroll.getPanel().GetView(_i).getObject()));
 break; }
}
;
 };
 }
};
// Stored before the switch, so saveactbackup, reached through the case at index 7, records this
// caption.
_caseofact = _btnx.getText();
// This list equals the first up to index 10, then differs: its entries 11, 12 and 13 are the first
// list's entries 14, 11 and 12, so from case 11 on the case number is not the index of the search
// loop.
switch (BA.switchObjectToInt(_btnx.getText(),"اضافة","بحث","تعديل","خروج","عودة","حفظ","حذف","طباعة","تراجع","جديد","بحث..","حفظ التقرير","حذف..","تراجع..")) {
// Cases 0, 1 and 9 to 13 call setEnabled directly, without enablebtn's IsInitialized guard. Each
// case that changes modes calls setalltofalse before raising its own flag.
case 0: {
_btn1.setEnabled(__c.False);
_btn5.setEnabled(__c.True);
_btn3.setEnabled(__c.False);
_btn6.setEnabled(__c.False);
_btn2.setEnabled(__c.False);
_btn8.setEnabled(__c.True);
_btn7.setEnabled(__c.False);
_setalltofalse();
_admod = __c.True;
 break; }
case 1: {
_btn1.setEnabled(__c.True);
_btn5.setEnabled(__c.False);
_btn3.setEnabled(__c.True);
_btn6.setEnabled(__c.True);
_btn2.setEnabled(__c.True);
_btn8.setEnabled(__c.False);
_btn7.setEnabled(__c.True);
_setalltofalse();
_srchmod = __c.True;
 break; }
case 2: {
// The edit caption unlocks the fields before setting the button states.
_enable(__c.True);
_enablebtn(_btn1,__c.False);
_enablebtn(_btn5,__c.True);
_enablebtn(_btn3,__c.False);
_enablebtn(_btn6,__c.True);
_enablebtn(_btn2,__c.False);
_enablebtn(_btn8,__c.True);
_enablebtn(_btn7,__c.False);
_setalltofalse();
_editmod = __c.True;
 break; }
case 3: 
case 4: {
// Outside add and edit mode the form is cleared and closed at once; otherwise it closes only when
// general._acceptundo returns true. The backup is deleted in either case.
if (_admod==__c.False && _editmod==__c.False) { 
_clear();
_form.Finish();
_setalltofalse();
 }else {
if (_general._acceptundo(ba)) { 
_form.Finish();
_setalltofalse();
 };
 };
_deleteactbackup();
 break; }
case 5: {
_enablebtn(_btn1,__c.True);
_enablebtn(_btn5,__c.False);
_enablebtn(_btn3,__c.True);
_enablebtn(_btn6,__c.True);
_enablebtn(_btn2,__c.True);
_enablebtn(_btn8,__c.False);
_enablebtn(_btn7,__c.True);
_setalltofalse();
_savemod = __c.False;
 break; }
case 6: {
_enablebtn(_btn1,__c.True);
_enablebtn(_btn5,__c.False);
_enablebtn(_btn3,__c.False);
_enablebtn(_btn6,__c.False);
_enablebtn(_btn2,__c.True);
_enablebtn(_btn8,__c.False);
_enablebtn(_btn7,__c.False);
_setalltofalse();
_deleteactbackup();
 break; }
case 7: {
// Caption index 7 only snapshots the form into ActBackUp and changes no buttons or flags.
_saveactbackup();
 break; }
case 8: {
// Clears the fields first, then resets the buttons and deletes the backup.
_clear();
_enablebtn(_btn1,__c.True);
_enablebtn(_btn5,__c.False);
_enablebtn(_btn3,__c.False);
_enablebtn(_btn6,__c.False);
_enablebtn(_btn2,__c.True);
_enablebtn(_btn8,__c.False);
_enablebtn(_btn7,__c.False);
_setalltofalse();
_deleteactbackup();
 break; }
case 9: {
_btn9.setEnabled(__c.False);
_btn11.setEnabled(__c.False);
_btn10.setEnabled(__c.False);
_btn12.setEnabled(__c.True);
_btn13.setEnabled(__c.True);
_btn15.setEnabled(__c.True);
_btn14.setEnabled(__c.True);
_setalltofalse();
_admod = __c.True;
 break; }
case 10: {
_btn9.setEnabled(__c.True);
_btn11.setEnabled(__c.True);
_btn10.setEnabled(__c.True);
_btn12.setEnabled(__c.False);
_btn13.setEnabled(__c.True);
_btn15.setEnabled(__c.False);
_btn14.setEnabled(__c.False);
_setalltofalse();
_srchmod = __c.True;
 break; }
case 11: {
_btn9.setEnabled(__c.True);
_btn14.setEnabled(__c.False);
_btn11.setEnabled(__c.True);
_btn10.setEnabled(__c.True);
_btn12.setEnabled(__c.False);
_btn13.setEnabled(__c.True);
_btn15.setEnabled(__c.False);
_setalltofalse();
_savemod = __c.False;
 break; }
case 12: {
_btn9.setEnabled(__c.True);
_btn14.setEnabled(__c.False);
_btn11.setEnabled(__c.False);
_btn10.setEnabled(__c.True);
_btn12.setEnabled(__c.False);
_btn13.setEnabled(__c.False);
_btn15.setEnabled(__c.False);
_setalltofalse();
_deleteactbackup();
 break; }
case 13: {
_clear();
_enable(__c.False);
_btn9.setEnabled(__c.True);
_btn14.setEnabled(__c.False);
_btn11.setEnabled(__c.False);
_btn10.setEnabled(__c.True);
_btn12.setEnabled(__c.False);
_btn13.setEnabled(__c.False);
_btn15.setEnabled(__c.False);
_setalltofalse();
_deleteactbackup();
 break; }
}
;
return "";
}
/**
 * Turns txt into a read-only, multi-line, red status box on the form with s.bmp as background. Its
 * tag names field fe and sets Disable=1, StaticTextColor=1 and FormBackGround=1; enable reads
 * Disable to keep it disabled and setstyle reads FormBackGround to give it the form bitmap. Each
 * call adds the view to _form again.
 */
public String  _errortextstyle(anywheresoftware.b4a.objects.EditTextWrapper _txt,int _txtsz,String _fe) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrop = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_bmpdrop = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(_general._picdic,"s.bmp");
_bmpdrop.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
if (_txt.IsInitialized()==__c.False) { 
_txt.Initialize(ba,"");};
_txt.setEnabled(__c.False);
_txt.setTextColor(__c.Colors.Red);
_txt.setTag((Object)("Field="+_fe+"#Disable=1#StaticTextColor=1#FormBackGround=1#"));
_txt.setTextColor(__c.Colors.Red);
_txt.setSingleLine(__c.False);
_txt.setTextSize((float) (_txtsz));
_txt.setBackground(_bmpdrop.getObject());
_form.AddView((android.view.View)(_txt.getObject()),(int) (1),(int) (1),_form.getWidth(),(int) (100));
return "";
}
/**
 * Resets the state area to its neutral values: view treats transcase text '0' as no state and
 * hides the image.
 */
public String  _errortxtclear() throws Exception{
_transimage.setVisible(__c.False);
_transcase.setText(BA.ObjectToCharSequence(0));
_errordisc.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Checks that a non-empty EditText with a ForignField tag refers to an existing row: the table
 * comes from ForignTable, the column from ForignField and the value from the text, checked with
 * sqlplus._exist in general._sql1. Empty text or no ForignField passes. On a miss it shows a
 * message, refocuses the box and returns false.
 */
public boolean  _forignfield(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
String _field = "";
_fld = new String[]{""};
_vlu = new String[]{""};
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
if ((_e.getText().equals("") == false)) { 
_fld[(int) (0)] = _sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"ForignField");
if ((_fld[(int) (0)].equals("") == false)) { 
_field = "";
_field = _sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"ForignTable");
_vlu[(int) (0)] = _e.getText();
if (_sqlplus._exist(ba,_field,_fld,_vlu,_general._sql1)==__c.False) { 
_general._msgboxx(ba,"الرقم غير موجود");
_setfocus(_e,__c.True);
return __c.False;
 };
 };
 };
 };
return __c.True;
}
/**
 * Receives drags from the detector that ShowNote binds to the note label and moves the note panel.
 */
public String  _gesture_ondrag(float _previousx,float _previousy,Object _motionevent) throws Exception{
_draglabel(_notepanel,_previousx,_previousy);
return "";
}
/**
 * Returns the first direct ScrollView child of the activity, or null when there is none.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper  _getscroll(anywheresoftware.b4a.objects.ActivityWrapper _activitytoadd) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _r = null;
_r = new anywheresoftware.b4a.objects.ScrollViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_activitytoadd.getNumberOfViews()-1);
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (_activitytoadd.GetView(_i).getObjectOrNull() instanceof android.widget.ScrollView) { 
_r = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(_activitytoadd.GetView(_i).getObject()));
return _r;
 };
 }
};
return null;
}
/**
 * Searches the scroll panel for a TextView whose text is 'table' in any case and returns its tag,
 * or an empty string. EditTexts and buttons are TextViews too, so their text can match as well.
 * The result is returned, not stored in _table.
 */
public String  _gettable(anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_v = _scroll.getPanel().GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
if (_l.getText().toLowerCase().equals("table")) { 
return BA.ObjectToString(_l.getTag());
 };
 };
 }
};
return "";
}
/**
 * Reads the Info stored in ActBackUp for this form title and Viw; with several matching rows the
 * last one read wins, with none it returns an empty string.
 */
public String  _getviewbackup(String _viw) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _r = "";
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r = "";
_stylemdl._sqlstyle.ExecNonQuery("create table if not EXISTS ActBackUp  (Act varchar,Viw varchar ,Info varchar) ");
_fld = new String[]{"Act","Viw"};
_vlu = new String[]{BA.ObjectToString(_form.getTitle()),_viw};
_c = _sqlplus._getrows2(ba,"ActBackUp",_fld,_vlu,_stylemdl._sqlstyle);
{
final int step5 = 1;
final int limit5 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_c.setPosition(_i);
_r = _c.GetString("Info");
 }
};
_c.Close();
return _r;
}
/**
 * Same lookup as getviewbackup but in the style table written by savestyle; SQLite table names
 * ignore case, so Style and style are the same table.
 */
public String  _getviewhashtag(anywheresoftware.b4a.objects.ActivityWrapper _frm,String _viw) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _r = "";
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r = "";
_fld = new String[]{"Act","Viw"};
_vlu = new String[]{BA.ObjectToString(_frm.getTitle()),_viw};
_c = _sqlplus._getrows2(ba,"Style",_fld,_vlu,_stylemdl._sqlstyle);
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_c.setPosition(_i);
_r = _c.GetString("Info");
 }
};
// The cursor is closed before returning. Only the copied string leaves the method.
_c.Close();
return _r;
}
/**
 * Looks up the stored Info for view Viw and returns the value of key inf from it, or '0' when the
 * key is absent.
 */
public String  _getviewinfo(anywheresoftware.b4a.objects.ActivityWrapper _frm,String _viw,String _inf) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _r = "";
int _i = 0;
int _idx = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r = "";
_fld = new String[]{"Act","Viw"};
_vlu = new String[]{BA.ObjectToString(_frm.getTitle()),_viw};
_c = _sqlplus._getrows2(ba,"Style",_fld,_vlu,_stylemdl._sqlstyle);
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_c.setPosition(_i);
_r = _c.GetString("Info");
 }
};
_c.Close();
_idx = 0;
_idx = _r.indexOf(_inf);
// value sits between the '=' after the key and the next '#'
if (_idx!=-1) { 
// The key is found by plain substring search, so its first occurrence anywhere counts. Example:
// Info 'index=3#Top=0.25#Height=0.05#' with inf 'Top' yields '0.25'. A value must be followed by
// '#', as setviweinfo writes it, or substring gets -1 and throws.
_idx = (int) (_r.indexOf("=",_idx)+1);
_r = _r.substring(_idx,_r.indexOf("#",_idx));
 }else {
_r = BA.NumberToString(0);
 };
return _r;
}
/**
 * True expands the view over the form: brought to front, left 0, top 100dip, width form minus
 * 100dip, height 150px. False cuts the width to a fifth, since w / formWidth / 5 * formWidth is
 * w/5; example 600 becomes 120.
 */
public String  _growview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,boolean _g) throws Exception{
switch (BA.switchObjectToInt(_g,__c.True,__c.False)) {
case 0: {
_v.BringToFront();
_v.SetLayout((int) (0),__c.DipToCurrent((int) (100)),_form.getWidth()-__c.DipToCurrent((int) (100)),(int) (150));
 break; }
case 1: {
_v.setWidth((int) (_v.getWidth()/(double)_form.getWidth()/(double)5*_form.getWidth()));
 break; }
}
;
return "";
}
/**
 * Keeps the focused box visible when the soft keyboard opens. A new height below the form height
 * means the keyboard is showing: that height goes to general._kheight and the scroll jumps to the
 * top of _foucusedview; otherwise it returns to _mpanel1top. Errors are logged, not thrown.
 */
public String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
boolean _isshowing = false;
try { _isshowing = (boolean) (_newheight<_form.getHeight());
if (__c.Not(_isshowing)) { 
_scroll.setScrollPosition(_mpanel1top);
 }else {
_general._kheight = _newheight;
_scroll.setScrollPosition(_foucusedview.getTop());
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13); __c.LogImpl("86553616",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Must precede every other call: innerInitialize creates ba and resets all fields, so _im and
 * _form are valid only after it. Keyboard height events are registered on ba, and setstyle2 then
 * applies the theme images to frm.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
innerInitialize(_ba);
_im.Initialize("IME");
_im.AddHeightChangedEvent(ba);
_form = _frm;
_setstyle2(_frm);
return "";
}
/**
 * Returns true when the current record may not be changed. If errordisc is empty it first looks
 * for a row of _table matching _idtexts with printed =1 and stops with a message when one exists;
 * errors in that check are logged and skipped. It then looks for Trans =1, shows another message
 * when found and returns that result.
 */
public boolean  _istransed() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
boolean _r = false;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_r = __c.False;
try { if (_errordisc.getText().equals("")) { 
_c = _sqlplus._getrows(ba,_table,_idtexts,_general._sql1," printed =1");
if (_c.getRowCount()>0) { 
_r = __c.True;};
_c.Close();
if (_r==__c.True) { 
_general._msgboxx(ba,"لا يمكن التعديل بعد طباعة المستند");
return _r;
 };
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9); __c.LogImpl("84063247",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
_c = _sqlplus._getrows(ba,_table,_idtexts,_general._sql1," Trans =1");
_r = (_c.getRowCount()>0);
_c.Close();
if (_r==__c.True) { 
_general._msgboxx(ba,"المستند مزامن");};
return _r;
}
/**
 * Checks the key of a new record before saving. The key is the given EditText plus _doctypetxt
 * when that box is bound; in edit mode, or when the tag's Uniqu is not 1, 2 or 3, it passes
 * without a query.
 */
public boolean  _isuniqu(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
anywheresoftware.b4a.objects.EditTextWrapper[] _flds = null;
boolean _isun = false;
String _ms = "";
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_isun = false;
_ms = "";
_flds = new anywheresoftware.b4a.objects.EditTextWrapper[((_doctypetxt.IsInitialized()) ? 2 : 1)];
{
int d0 = _flds.length;
for (int i0 = 0;i0 < d0;i0++) {
_flds[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
// Cast without a type test, so v must wrap an EditText; testinput calls it only for EditTexts.
_flds[(int) (0)] = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
if (_doctypetxt.IsInitialized()==__c.True) { 
_flds[(int) (1)] = _doctypetxt;};
_ms = "";
if (_editmod==__c.False) { 
_ms = _sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"Uniqu");
if (_ms.equals(BA.NumberToString(1)) || _ms.equals(BA.NumberToString(2)) || _ms.equals(BA.NumberToString(3))) { 
_c1 = _sqlplus._getrows(ba,_table,_flds,_general._sql1,"");
_isun = (_c1.getRowCount()==0);
_c1.Close();
 }else {
_isun = __c.True;
 };
 }else {
_isun = __c.True;
 };
// On a duplicate, Uniqu=1 refuses with a message and refocuses the box; 2 and 3 ask the user and
// accept only on a positive answer.
if (_isun==__c.False) { 
switch (BA.switchObjectToInt(_ms,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: {
_general._msgboxx(ba,"الرقم موجود مسبقا");
_setfocus(_flds[(int) (0)],__c.True);
 break; }
case 1: {
if (_general._msgboxx2(ba,"الرقم موجود مسبقا هل تريد المتابعة ؟ ")!=__c.DialogResponse.POSITIVE) { 
_setfocus(_flds[(int) (0)],__c.True);
 }else {
_isun = __c.True;
 };
 break; }
case 2: {
if (_general._msgboxx2(ba,"يوجد تقرير يحمل نفس الوصف هل تريد استبداله بالتقرير الحالي؟ ")!=__c.DialogResponse.POSITIVE) { 
_setfocus(_flds[(int) (0)],__c.True);
 }else {
_isun = __c.True;
 };
 break; }
}
;
 };
return _isun;
}
/**
 * Builds a key=value# string from panel views whose tag has a Twin key: the Twin value is the key,
 * check boxes and radio buttons give general._cdbl of their checked state as text, and EditTexts
 * give their text when it is not empty. Example: an EditText with Twin=Qty holding '5' adds
 * 'Qty=5#'. Other view types add nothing.
 */
public String  _makehashtag() throws Exception{
String _c1 = "";
String _h = "";
anywheresoftware.b4a.objects.EditTextWrapper _t = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _c = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_t = new anywheresoftware.b4a.objects.EditTextWrapper();
_c = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_h = "";
_r = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step5 = 1;
final int limit5 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (int _i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_v = _scroll.getPanel().GetView(_i);
_c1 = _sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"Twin");
if ((_c1.equals("") == false)) { 
if (_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
_c = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_v.getObject()));
_h = _h+_c1+"="+BA.NumberToString(_general._cdbl(ba,BA.ObjectToString(_c.getChecked())))+"#";
 }else {
if (_v.getObjectOrNull() instanceof android.widget.RadioButton) { 
_r = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(_v.getObject()));
_h = _h+_c1+"="+BA.NumberToString(_general._cdbl(ba,BA.ObjectToString(_r.getChecked())))+"#";
 }else {
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_t = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
if ((_t.getText().equals("") == false)) { 
_h = _h+_c1+"="+_t.getText()+"#";
 };
 }else {
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
 };
 };
 };
 };
 };
 }
};
return _h;
}
/**
 * Empty handlers; events with these names do nothing.
 */
public String  _mnuconinfo_click() throws Exception{
return "";
}
public String  _mnuconnect_click() throws Exception{
return "";
}
public String  _mnunewbr_click() throws Exception{
return "";
}
public String  _mnusetting_click() throws Exception{
return "";
}
/**
 * Decides whether the stored layout must be rewritten by comparing the style rows of this form
 * with the scroll panel's view count plus one. savestyle writes one row per direct activity child
 * and one per panel view, so a form whose only child is the scroll gives n+1 rows and one extra
 * direct child gives n+2; both count as current. Example: 20 panel views accept 21 or 22 rows; any
 * other count returns true.
 */
public boolean  _mustupdateact(anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _c1 = 0;
int _c2 = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1 = 0;
_c2 = 0;
_fld = new String[]{"Act"};
_vlu = new String[]{BA.ObjectToString(_frm.getTitle())};
_c = _sqlplus._getrows2(ba,"Style",_fld,_vlu,_stylemdl._sqlstyle);
_c1 = _c.getRowCount();
_c.Close();
_c2 = (int) (_scroll.getPanel().getNumberOfViews()+1);
if (_c1==_c2 || _c1==_c2+1) { 
return __c.False;
 };
return __c.True;
}
/**
 * Hides the note: moves the panel back above the top edge, detaches it and removes its label and
 * button so the next ShowNote can add fresh ones.
 */
public String  _notebtn_click() throws Exception{
_notepanel.setTop(-__c.PerYToCurrent((float) (10),ba));
_notepanel.RemoveView();
_notepanel.RemoveAllViews();
return "";
}
/**
 * Tapping the note label opens the alertsact activity; the panel click does the same.
 */
public String  _notelbl_click() throws Exception{
__c.StartActivity(ba,(Object)(_alertsact.getObject()));
return "";
}
public String  _notepanel_click() throws Exception{
__c.StartActivity(ba,(Object)(_alertsact.getObject()));
return "";
}
/**
 * Applies the NotNull tag to an empty EditText: 1 refuses with a message and refocuses, 2 asks and
 * refuses only on a NEGATIVE answer, so any other response continues. Non-empty boxes and other
 * views pass.
 */
public boolean  _notnull(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper[] _flds = null;
String _field = "";
_flds = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (1)];
{
int d0 = _flds.length;
for (int i0 = 0;i0 < d0;i0++) {
_flds[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_flds[(int) (0)] = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
if (_flds[(int) (0)].getText().equals("")) { 
_field = "";
_field = _sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"NotNull");
if ((_field).equals(BA.NumberToString(1))) { 
_general._msgboxx(ba,"الرجاء ادخال قيمة");
_setfocus(_flds[(int) (0)],__c.True);
return __c.False;
 }else {
if ((_field).equals(BA.NumberToString(2))) { 
if (_general._msgboxx2(ba,"القيمة صفرية هل تريد المتابعة؟")==__c.DialogResponse.NEGATIVE) { 
_setfocus(_flds[(int) (0)],__c.True);
return __c.False;
 };
 };
 };
 };
 };
return __c.True;
}
/**
 * Returns 1 when the form is at least as tall as wide, a square form included, and 0 when it is
 * wider. Example: 720x1280 gives 1, 1280x720 gives 0.
 */
public int  _orientation() throws Exception{
if (_form.getWidth()<=_form.getHeight()) { 
if (_form.getWidth()<=_form.getHeight()) { 
return (int) (1);
 };
 }else {
return (int) (0);
 };
return 0;
}
/**
 * Restores the form from the ActBackUp snapshot written by saveactbackup. The saved caption is
 * replayed through enablebuttons on a temporary button, which resets the buttons, mode flags and
 * _caseofact; with no snapshot the caption is empty, no case matches and nothing else is restored.
 */
public String  _redrowact() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btncase = null;
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kb = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tb = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String _caseof = "";
int _i = 0;
String _caseofindex = "";
String _value = "";
_btncase = new anywheresoftware.b4a.objects.ButtonWrapper();
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_kb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_tb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_caseof = "";
_caseof = _getviewbackup("case");
_btncase.Initialize(ba,"");
_btncase.setText(BA.ObjectToCharSequence(_caseof));
_enablebuttons(_btncase);
if ((_caseof.equals("") == false)) { 
// viewmod stays on while values are written back and is cleared after the loop.
_viewmod = __c.True;
_caseofindex = "";
_value = "";
_caseofindex = _getviewbackup("enableact");
// Restores the overall enabled state first; the per-view rows below then override each view's
// enabled and visible state.
_enable(_general._cbool(ba,_caseofindex));
{
final int step11 = 1;
final int limit11 = (int) (_scroll.getPanel().getNumberOfViews()-1);
// Rows are matched by panel index, so the panel must hold its views in the same order as when the
// snapshot was taken. Each row supplies value, enabled and visible; values go to EditTexts as text
// and to check boxes and toggle buttons through BA.ObjectToBoolean.
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_v = _scroll.getPanel().GetView(_i);
_caseofindex = _getviewbackup(BA.NumberToString(_i));
_value = _sqlplus._splithashtag(ba,_caseofindex,"value");
_v.setEnabled(_general._cbool(ba,_sqlplus._splithashtag(ba,_caseofindex,"enabled")));
_v.setVisible(_general._cbool(ba,_sqlplus._splithashtag(ba,_caseofindex,"visible")));
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
_e.setText(BA.ObjectToCharSequence(_value));
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
_kb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_v.getObject()));
_kb.setChecked(BA.ObjectToBoolean(_value));
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.ToggleButton) { 
_tb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper(), (android.widget.ToggleButton)(_v.getObject()));
_tb.setChecked(BA.ObjectToBoolean(_value));
 }}}
;
 }
};
_viewmod = __c.False;
 };
return "";
}
/**
 * Refreshes _fields and _values from the text boxes and inserts them as a new row of _table in
 * general._sql1; setviews must have sized _fields first.
 */
public String  _save() throws Exception{
_updatefields();
_sqlplus._add(ba,_table,_fields,(Object[])(_values),_general._sql1);
__c.ToastMessageShow(BA.ObjectToCharSequence("تم الحفظ"),__c.False);
return "";
}
/**
 * Replaces the record in the given database: the row keyed by _idtexts is deleted first, then the
 * current values are inserted.
 */
public String  _save2(anywheresoftware.b4a.sql.SQL _sql) throws Exception{
_sqlplus._delete(ba,_table,_idtexts,_sql);
_updatefields();
_sqlplus._add(ba,_table,_fields,(Object[])(_values),_sql);
return "";
}
/**
 * Snapshots the form into ActBackUp under the form title: a 'case' row with _caseofact, an
 * 'enableact' row, then one row per panel view keyed by its index. The old snapshot is deleted
 * first, so only the latest remains.
 */
public String  _saveactbackup() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _kb = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tb = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
String _record = "";
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_kb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_tb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
_fld = new String[]{"Act"};
_vlu = new String[]{BA.ObjectToString(_form.getTitle())};
_stylemdl._sqlstyle.ExecNonQuery("create table if not EXISTS ActBackUp  (Act varchar,Viw varchar ,Info varchar) ");
// deleteactbackup also reassigns _fld and _vlu, so they are rebuilt after it.
_deleteactbackup();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_fld = new String[]{"Act","Viw","Info"};
_vlu = new String[]{BA.ObjectToString(_form.getTitle()),"case",_caseofact};
_sqlplus._add(ba,"ActBackUp",_fld,(Object[])(_vlu),_stylemdl._sqlstyle);
_fld = new String[]{"Act","Viw","Info"};
_vlu = new String[]{BA.ObjectToString(_form.getTitle()),"enableact",_general._booltostr(ba,_enableact)};
_sqlplus._add(ba,"ActBackUp",_fld,(Object[])(_vlu),_stylemdl._sqlstyle);
{
final int step11 = 1;
final int limit11 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_v = _scroll.getPanel().GetView(_i);
_record = "";
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
// Record format is 'value=…#enabled=…#visible=…#'; check boxes and toggle buttons store their
// checked state as text. Example: an EditText holding '12' starts its record with 'value=12#'.
_record = "value="+_e.getText()+"#";
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
_kb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_v.getObject()));
_record = "value="+BA.ObjectToString(_kb.getChecked())+"#";
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.ToggleButton) { 
_tb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper(), (android.widget.ToggleButton)(_v.getObject()));
_record = "value="+BA.ObjectToString(_tb.getChecked())+"#";
 }}}
;
_record = _record+"enabled="+_general._booltostr(ba,_v.getEnabled())+"#";
_record = _record+"visible="+_general._booltostr(ba,_v.getVisible())+"#";
if ((_record.equals("") == false)) { 
_fld = new String[]{"Act","Viw","Info"};
_vlu = new String[]{BA.ObjectToString(_form.getTitle()),BA.NumberToString(_i),_record};
_sqlplus._add(ba,"ActBackUp",_fld,(Object[])(_vlu),_stylemdl._sqlstyle);
 };
 }
};
return "";
}
/**
 * Rewrites the style rows of this form: it deletes the old rows, then stores one row per direct
 * activity child and one per scroll-panel view. Each Info is 'index=i#', the tag's empty-key
 * value, '#', then setviweinfo's proportions. Both loops use index i as Viw, so one Viw value can
 * match a row from each loop, and the readers keep whichever row the cursor returns last.
 */
public String  _savestyle(anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _s = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
String _x = "";
_s = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// frm needs a ScrollView child, since its panel is read below and getscroll returns null without
// one.
_s = _getscroll(_frm);
_fld = new String[]{"Act"};
_vlu = new String[]{BA.ObjectToString(_frm.getTitle())};
_stylemdl._sqlstyle.ExecNonQuery("create table if not EXISTS style  (Act varchar,Viw varchar ,Info varchar) ");
_sqlplus._delete2(ba,"style",_fld,_vlu,_stylemdl._sqlstyle);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_frm.getNumberOfViews()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_v = _frm.GetView(_i);
_x = "";
_x = "index="+BA.NumberToString(_i)+"#"+_sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"")+"#"+_setviweinfo(_v);
_fld = new String[]{"Act","Viw","Info"};
_vlu = new String[]{BA.ObjectToString(_frm.getTitle()),BA.NumberToString(_i),_x};
_sqlplus._add(ba,"style",_fld,(Object[])(_vlu),_stylemdl._sqlstyle);
 }
};
{
final int step8 = 1;
final int limit8 = (int) (_s.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_v = _s.getPanel().GetView(_i);
_x = "";
_x = "index="+BA.NumberToString(_i)+"#"+_sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"")+"#"+_setviweinfo(_v);
_fld = new String[]{"Act","Viw","Info"};
_vlu = new String[]{BA.ObjectToString(_frm.getTitle()),BA.NumberToString(_i),_x};
_sqlplus._add(ba,"style",_fld,(Object[])(_vlu),_stylemdl._sqlstyle);
 }
};
return "";
}
public String  _scannt_click() throws Exception{
return "";
}
public String  _scroll_scrollchanged(int _new_position) throws Exception{
return "";
}
/**
 * Handles focus on a text box. With select true on an enabled box it records the box for the
 * keyboard handler, optionally opens an autocomplete drop-down when option ShowDropDown is 'true',
 * colors it black on yellow and selects all. Otherwise it restores white unless the tag has user#,
 * sets a crvalue# box whose value general._cdbl reads as 0 to '1' outside view mode, and calls
 * setformat.
 */
public String  _selectall(anywheresoftware.b4a.objects.EditTextWrapper _e,boolean _selectall) throws Exception{
anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _ee = null;
String _o = "";
_ee = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
_ee = (anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper(), (android.widget.EditText)(_e.getObject()));
if (_selectall && _e.getEnabled()==__c.True) { 
_foucusedview = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_e.getObject()));
// Exceptions from the drop-down are recorded and ignored, so the highlight still happens for boxes
// that cannot show one.
try { if (_e.getObjectOrNull() instanceof android.widget.EditText) { 
_o = "";
_o = _general._getoption(ba,"ShowDropDown","False");
if (_o.toLowerCase().equals("true")) { 
_ee.ShowDropDown();};
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);};
_e.setTextColor(__c.Colors.Black);
_e.setColor(__c.Colors.Yellow);
_e.SelectAll();
 }else {
if (BA.ObjectToString(_e.getTag()).toLowerCase().contains("user#")==__c.False) { 
_e.setColor(__c.Colors.White);
if (BA.ObjectToString(_e.getTag()).toLowerCase().contains("crvalue#")==__c.True && _viewmod==__c.False) { 
if (_general._cdbl(ba,_e.getText())==0) { 
_e.setText(BA.ObjectToCharSequence("1"));};
 };
 };
// Gets the original flag, so a disabled box asked to select gets setformat with true, which strips
// currency formatting.
_setformat(_e,_selectall);
 };
return "";
}
public String  _setalltofalse() throws Exception{
_admod = __c.False;
_srchmod = __c.False;
_editmod = __c.False;
_savemod = __c.False;
_viewmod = __c.False;
return "";
}
/**
 * Maps the document type 'sale_bill' in any letter case to its display name; other types give an
 * empty string.
 */
public String  _setdoctype(String _doctype) throws Exception{
switch (BA.switchObjectToInt(_doctype.toLowerCase(),"sale_bill")) {
case 0: {
return "فاتورة مبيعات";
 }
}
;
return "";
}
/**
 * With selectall true it enables the box first, so the following test always passes, shows the
 * keyboard and highlights the box; with false it does nothing. Validators use it to send the user
 * back to the failing box.
 */
public String  _setfocus(anywheresoftware.b4a.objects.EditTextWrapper _txt,boolean _selectall) throws Exception{
if (_selectall) { 
_txt.setEnabled(__c.True);};
if (_txt.getEnabled()==__c.True && _selectall) { 
_im.ShowKeyboard((android.view.View)(_txt.getObject()));
_selectall(_txt,_selectall);};
return "";
}
/**
 * Switches a Currency-typed box between editing and display form. Entering (i true) replaces
 * non-empty text with general._cdbl of it; leaving formats it with at least 1 integer digit, up to
 * 2 decimals and grouping. Example: '1234.5' shows as '1,234.5'. Parsing empty or already grouped
 * text throws, which is recorded and leaves the text unchanged.
 */
public String  _setformat(anywheresoftware.b4a.objects.EditTextWrapper _e,boolean _i) throws Exception{
String _c = "";
try { _c = "";
_c = _sqlplus._splithashtag(ba,BA.ObjectToString(_e.getTag()),"Type");
if (_c.equals("Currency")==__c.True) { 
if (_i==__c.True) { 
if ((_e.getText().equals("") == false)) { 
_e.setText(BA.ObjectToCharSequence(_general._cdbl(ba,_e.getText())));};
 }else {
_e.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_e.getText()),(int) (1),(int) (2),(int) (0),__c.True)));
 };
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10); };
return "";
}
/**
 * Passes the table name to sqlplus._setmax inside the tag of a throwaway label, together with the
 * box and the column count.
 */
public String  _setmax(anywheresoftware.b4a.objects.EditTextWrapper _txt,int _cols) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _t = null;
_t = new anywheresoftware.b4a.objects.LabelWrapper();
_t.Initialize(ba,"");
_t.setTag((Object)(_table));
_sqlplus._setmax(ba,_txt,_t,_cols);
return "";
}
/**
 * Scales the form's layout from the proportions stored by savestyle. The stored layout is
 * rewritten first when mustupdateact reports a mismatch or stylemdl._updatestyle is set, so the
 * reads below see current proportions. Direct children other than the scroll and all panel views
 * take left and width from stored fractions of the form width; top and height depend on
 * orientation.
 */
public String  _setstyle(anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _s = null;
double _kf = 0;
String _strkf = "";
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrop = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrop2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String _strvl = "";
String _finfo = "";
long _maxheight = 0L;
int _i = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_s = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_s = _scroll;
_kf = 0;
// Text scale: kf is the mean of width and height divided by 100, times the TextSz option (default
// 100). Example: 720x1280 gives kf 10 and a factor of 1000, so a stored TextSize of 0.018 from
// setviweinfo restores 18.
_kf = Double.parseDouble(BA.NumberToString((_form.getWidth()+_form.getHeight())/(double)2))/(double)100;
_strkf = BA.NumberToString(_kf*_general._testoption(ba,"TextSz","100"));
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_bmpdrop = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpdrop2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize(_general._picdic,"s.bmp");
_bmpdrop.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
_bmpdrop2.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
_frm.setBackground(_bmpdrop.getObject());
_s.getPanel().setBackground(_bmpdrop.getObject());
if (_mustupdateact(_frm)==__c.False) { 
if (_stylemdl._updatestyle) { 
_savestyle(_frm);
 };
 }else {
_savestyle(_frm);
 };
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// views placed directly on the activity; sizes are stored as fractions of the form
{
final int step26 = 1;
final int limit26 = (int) (_frm.getNumberOfViews()-1);
for (_i = (int) (0) ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_v = _frm.GetView(_i);
if (_v.equals((android.view.View)(_s.getObject()))==__c.False) { 
_v.setLeft((int) (Double.parseDouble(_getviewinfo(_frm,BA.NumberToString(_i),"Left"))*_frm.getWidth()));
_v.setWidth((int) (Double.parseDouble(_getviewinfo(_frm,BA.NumberToString(_i),"Width"))*_frm.getWidth()));
// Portrait uses stored fractions of the height; landscape keeps the current top and height and
// adds 20%.
if (_frm.getHeight()>_frm.getWidth()) { 
_v.setTop((int) (Double.parseDouble(_getviewinfo(_frm,BA.NumberToString(_i),"Top"))*_frm.getHeight()));
_v.setHeight((int) (Double.parseDouble(_getviewinfo(_frm,BA.NumberToString(_i),"Height"))*_frm.getHeight()));
 }else {
_v.setTop((int) (_v.getTop()+_v.getTop()*0.2));
_v.setHeight((int) (_v.getHeight()+_v.getHeight()*0.2));
 };
 };
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_v.setColor(__c.Colors.White);
 };
 }
};
_maxheight = 0L;
// views inside the scroll panel
{
final int step40 = 1;
final int limit40 = (int) (_s.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40)) ) {
_v = _s.getPanel().GetView(_i);
_strvl = _getviewhashtag(_frm,BA.NumberToString(_i));
_v.setLeft((int) (Double.parseDouble(_sqlplus._splithashtag(ba,_strvl,"Left"))*_frm.getWidth()));
_v.setWidth((int) (Double.parseDouble(_sqlplus._splithashtag(ba,_strvl,"Width"))*_frm.getWidth()));
if (_frm.getHeight()>_frm.getWidth()) { 
_v.setTop((int) (Double.parseDouble(_sqlplus._splithashtag(ba,_strvl,"Top"))*_frm.getHeight()));
_v.setHeight((int) (Double.parseDouble(_sqlplus._splithashtag(ba,_strvl,"Height"))*_frm.getHeight()));
// Panel views in portrait get 10% more top and height after scaling. Example: Top=0.25 on a 1280px
// form gives 320, then 352.
_v.setTop((int) (_v.getTop()+_v.getTop()*0.1));
_v.setHeight((int) (_v.getHeight()+_v.getHeight()*0.1));
 }else {
_v.setTop((int) (_v.getTop()+_v.getTop()*0.2));
_v.setHeight((int) (_v.getHeight()+_v.getHeight()*0.2));
 };
// Tracks the largest top, used to place errordisc below the views.
_maxheight = _v.getTop()>_maxheight ? _v.getTop() : _maxheight;
_finfo = BA.ObjectToString(_v.getTag());
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
if (_finfo.toLowerCase().contains("user#")==__c.False) { 
_v.setColor(__c.Colors.White);
 };
// FormBackGround=1 gives the box the form bitmap instead of white; errortextstyle sets it.
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"FormBackGround")).equals(BA.NumberToString(1))) { 
_v.setBackground(_bmpdrop2.getObject());
 };
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
try { _e.setTextSize((float) (Double.parseDouble(_sqlplus._splithashtag(ba,_strvl,"TextSize"))*Double.parseDouble(_strkf)));
 } 
       catch (Exception e70) {
			ba.setLastException(e70); };
_e.setTextColor(__c.Colors.Black);
// Text boxes are clamped to text size 12..18 and height 50..80.
if (_e.getTextSize()<12) { 
_e.setTextSize((float) (12));};
if (_e.getTextSize()>18) { 
_e.setTextSize((float) (18));};
if (_e.getHeight()<50) { 
_e.setHeight((int) (50));};
if (_e.getHeight()>80) { 
_e.setHeight((int) (80));};
 }else if(_v.getObjectOrNull() instanceof android.widget.Button) { 
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_v.getObject()));
try { _b.setTextSize((float) (Double.parseDouble(_sqlplus._splithashtag(ba,_strvl,"TextSize"))*Double.parseDouble(_strkf)));
 } 
       catch (Exception e80) {
			ba.setLastException(e80); };
if (_b.getTextSize()<12) { 
_b.setTextSize((float) (12));};
if (_b.getTextSize()>18) { 
_b.setTextSize((float) (18));};
if (_b.getHeight()<55) { 
_b.setHeight((int) (55));};
// Check boxes, radio and toggle buttons are Button subclasses and keep their own look.
if (_b.getObjectOrNull() instanceof android.widget.ToggleButton==__c.False && _b.getObjectOrNull() instanceof android.widget.RadioButton==__c.False && _b.getObjectOrNull() instanceof android.widget.CheckBox==__c.False) { 
_btnstyle._dostyle(ba,_b);
 };
 }else if(_v.getObjectOrNull() instanceof android.widget.TextView) { 
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// Unlike the EditText and Button branches there is no try here, so a missing or non-numeric
// TextSize for a label stops setstyle with an exception.
_l.setTextSize((float) (Double.parseDouble(_sqlplus._splithashtag(ba,_strvl,"TextSize"))*Double.parseDouble(_strkf)));
if (_l.getTextSize()<12) { 
_l.setTextSize((float) (12));};
if (_l.getTextSize()>18) { 
_l.setTextSize((float) (18));};
_l.setTextColor(__c.Colors.Black);
 };
// The panel grows to reach each view's bottom so every view stays scrollable.
if (_s.getPanel().getHeight()<_v.getTop()+_v.getHeight()) { 
_s.getPanel().setHeight((int) (_v.getTop()+_v.getHeight()));
 };
 }
};
_errordisc.setTop((int) (_maxheight+5));
// Lays out the state image at x 100, y half the form height minus 100, width form minus 100,
// height 500.
_transimage.SetLayout((int) (100),(int) (_form.getHeight()/(double)2-100),_form.getWidth()-100,(int) (500));
return "";
}
/**
 * Applies the theme images '<defaultdir>-Dark.jpg' and '<defaultdir>-Light.jpg' from
 * general._datapath, logging load failures. The form gets the light image and every direct
 * ViewGroup child not tagged 'no' the dark one. A SimpleListView is a ViewGroup too, so it first
 * gets the dark image and then the light one from the check after the branch.
 */
public String  _setstyle2(anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrop = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrop2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
_bmpdrop = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpdrop2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
try { _bmp.Initialize(_general._datapath,_general._defaultdir+"-Dark.jpg");
 } 
       catch (Exception e8) {
			ba.setLastException(e8); __c.LogImpl("85177353",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
try { _bmp2.Initialize(_general._datapath,_general._defaultdir+"-Light.jpg");
 } 
       catch (Exception e11) {
			ba.setLastException(e11); __c.LogImpl("85177358",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
_bmpdrop.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
_bmpdrop2.Initialize((android.graphics.Bitmap)(_bmp2.getObject()));
_frm.setBackground(_bmpdrop2.getObject());
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step17 = 1;
final int limit17 = (int) (_frm.getNumberOfViews()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_v = _frm.GetView(_i);
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
if (_v.getTag().equals((Object)("no"))==__c.False) { 
_v.setBackground(_bmpdrop.getObject());
 };
 }else 
{ if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView) { 
_v.setBackground(_bmpdrop2.getObject());
 }}
;
if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView) { 
_v.setBackground(_bmpdrop2.getObject());
 };
 }
};
return "";
}
/**
 * Collects the scroll panel's views into the shared arrays used by clear, enable, updatefields and
 * view. _views gets every view, _textboxes the EditTexts, _checkboxes the CheckBoxes, and
 * _fields/_values the column name and text of each EditText whose tag names a field. Example: 5
 * views with 3 EditTexts, 2 of them named, and 1 CheckBox give 5 views, 3 text boxes, 1 check box
 * and _fields of length 5 holding 2 names then 3 empty strings.
 */
public String  _setviews(anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
int _i = 0;
int _n = 0;
int _c = 0;
int _c2 = 0;
anywheresoftware.b4a.objects.EditTextWrapper _t = null;
anywheresoftware.b4a.objects.EditTextWrapper[] _t2 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _k2 = null;
anywheresoftware.b4a.objects.EditTextWrapper[] _t3 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _k3 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper[] _v2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_t = new anywheresoftware.b4a.objects.EditTextWrapper();
_fld = new String[_scroll.getPanel().getNumberOfViews()];
java.util.Arrays.fill(_fld,"");
_vlu = new String[_scroll.getPanel().getNumberOfViews()];
java.util.Arrays.fill(_vlu,"");
_k2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[_scroll.getPanel().getNumberOfViews()];
{
int d0 = _k2.length;
for (int i0 = 0;i0 < d0;i0++) {
_k2[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
_t2 = new anywheresoftware.b4a.objects.EditTextWrapper[_scroll.getPanel().getNumberOfViews()];
{
int d0 = _t2.length;
for (int i0 = 0;i0 < d0;i0++) {
_t2[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
_v2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper[_scroll.getPanel().getNumberOfViews()];
{
int d0 = _v2.length;
for (int i0 = 0;i0 < d0;i0++) {
_v2[i0] = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
}
}
;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step8 = 1;
final int limit8 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_v = _scroll.getPanel().GetView(_i);
_v2[_i] = _scroll.getPanel().GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_t = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
_t2[_c] = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
_c = (int) (_c+1);
// Only named boxes advance n; unnamed boxes are still kept in _textboxes at index c.
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"").equals("") == false)) { 
_fld[_n] = _sqlplus._splithashtag(ba,BA.ObjectToString(_t.getTag()),"");
_vlu[_n] = _t.getText();
_n = (int) (_n+1);
 };
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.CheckBox) { 
_k2[_c2] = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_v.getObject()));
_c2 = (int) (_c2+1);
 }}
;
 }
};
// shrink the arrays to the number of views found
_t3 = new anywheresoftware.b4a.objects.EditTextWrapper[_c];
{
int d0 = _t3.length;
for (int i0 = 0;i0 < d0;i0++) {
_t3[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
;
{
final int step26 = 1;
final int limit26 = (int) (_c-1);
for (_i = (int) (0) ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_t3[_i] = _t2[_i];
 }
};
_k3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[_c2];
{
int d0 = _k3.length;
for (int i0 = 0;i0 < d0;i0++) {
_k3[i0] = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
}
}
;
{
final int step29 = 1;
final int limit29 = (int) (_c2-1);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
_k3[_i] = _k2[_i];
 }
};
// _fields and _values keep the full panel length and become the very arrays held in _fld and _vlu;
// later methods assign new arrays to _fld before writing, so these stay intact.
_fields = _fld;
_values = _vlu;
_textboxes = _t3;
_checkboxes = _k3;
_views = _v2;
return "";
}
/**
 * Encodes a view's geometry relative to _form: Top and Height as fractions of the form height,
 * Left and Width of the form width, and for text views TextSize divided by the mean of width and
 * height, each ending in '#' and closed by '*'. Example: top 320 on a 1280px form writes
 * 'Top=0.25#'. On an exception the part built so far is returned.
 */
public String  _setviweinfo(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
String _r = "";
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String _kf = "";
_r = "";
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_kf = "";
_kf = BA.NumberToString((_form.getWidth()+_form.getHeight())/(double)2);
try { _r = "Top="+BA.NumberToString((double)(_v.getTop())/(double)_form.getHeight())+"#";
_r = _r+"Height="+BA.NumberToString((double)(_v.getHeight())/(double)_form.getHeight())+"#";
_r = _r+"Left="+BA.NumberToString((double)(_v.getLeft())/(double)_form.getWidth())+"#";
_r = _r+"Width="+BA.NumberToString((double)(_v.getWidth())/(double)_form.getWidth())+"#";
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
_r = _r+"TextSize="+BA.NumberToString(_e.getTextSize()/(double)Double.parseDouble(_kf))+"#";
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_r = _r+"TextSize="+BA.NumberToString(_l.getTextSize()/(double)Double.parseDouble(_kf))+"#";
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_v.getObject()));
_r = _r+"TextSize="+BA.NumberToString(_b.getTextSize()/(double)Double.parseDouble(_kf))+"#";
 }}}
;
_r = _r+"*";
 } 
       catch (Exception e20) {
			ba.setLastException(e20); };
return _r;
}
/**
 * Starts the banner routine, which returns at its first Sleep; the slide-in, the 5-second wait and
 * the dismissal run later on resumes.
 */
public void  _shownote(final String _msg) throws Exception{
ResumableSub_ShowNote rsub = new ResumableSub_ShowNote(this,_msg);
rsub.resume(ba, null);
}
/**
 * Clears the error texts, then validates the scroll panel's views in order and stops at the first
 * failure, so only one message appears per attempt.
 */
public boolean  _testbeforsave() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
boolean _t = false;
_errortxtclear();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_scroll.getPanel().getNumberOfViews()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_v = _scroll.getPanel().GetView(_i);
_t = false;
_t = _testinput(_v);
if (_t==__c.False) { 
return __c.False;};
 }
};
return __c.True;
}
/**
 * Validates one EditText with a field name. date_time boxes get the current time and user# boxes
 * general._usrname before the checks, so those are never empty. Checks run as uniqueness,
 * not-null, foreign key, then date, and the first failure returns false.
 */
public boolean  _testinput(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"").equals("") == false)) { 
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject()));
if (BA.ObjectToString(_e.getTag()).toLowerCase().contains("date_time")==__c.True) { 
_e.setText(BA.ObjectToCharSequence(__c.DateTime.Time(__c.DateTime.getNow())));
 };
if (BA.ObjectToString(_e.getTag()).toLowerCase().contains("user#")==__c.True) { 
_e.setText(BA.ObjectToCharSequence(_general._usrname));
 };
if (_isuniqu(_v)==__c.False) { 
return __c.False;};
if (_notnull(_v)==__c.False) { 
return __c.False;};
if (_forignfield(_v)==__c.False) { 
return __c.False;};
if (_datetype(_v)==__c.False) { 
return __c.False;};
 };
 };
return __c.True;
}
/**
 * Makes check boxes act like radio buttons: when c is checked, every other box in _checkboxes with
 * the same Group value is unchecked. Boxes whose Group lookup gives the same string, including an
 * empty one, count as one group. An unchecked c changes nothing.
 */
public String  _uncheckgroup(anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _c) throws Exception{
String _cl2 = "";
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cc = null;
int _i = 0;
String _gcl = "";
if (_c.getChecked()==__c.True) { 
_cc = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_i = 0;
_gcl = "";
_gcl = _sqlplus._splithashtag(ba,BA.ObjectToString(_c.getTag()),"Group");
{
final int step5 = 1;
final int limit5 = (int) (_checkboxes.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_checkboxes[_i].equals(_c)==__c.False) { 
_cc = _checkboxes[_i];
_cl2 = _sqlplus._splithashtag(ba,BA.ObjectToString(_cc.getTag()),"Group");
if ((_cl2).equals((_gcl))) { 
_cc.setChecked(__c.False);};
 };
 }
};
 };
return "";
}
/**
 * Refills _fields and _values from _textboxes: each box with a field name takes the next slot, and
 * Currency boxes store general._cdbl of the text, so grouped display text is stored as a number.
 * _fields needs a slot per named box, which setviews provides; the zero-length arrays from
 * class_globals have none.
 */
public String  _updatefields() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _v = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.EditTextWrapper();
_i = 0;
_i = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (_textboxes.length-1);
for (int _ii = (int) (0) ; (step4 > 0 && _ii <= limit4) || (step4 < 0 && _ii >= limit4); _ii = ((int)(0 + _ii + step4)) ) {
_v = _textboxes[_ii];
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"").equals("") == false)) { 
_fields[_i] = _sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"");
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_v.getTag()),"Type")).equals("Currency")) { 
_values[_i] = BA.NumberToString(_general._cdbl(ba,_v.getText()));
 }else {
_values[_i] = _v.getText();
 };
_i = (int) (_i+1);
 };
 }
};
return "";
}
/**
 * Loads the record keyed by _idtexts from _table in general._sql1 and fills each named EditText in
 * _views from the column of that name. Currency is reformatted, Date converted by
 * general._convertdateformat and a 'null' text blanked; a failing field is skipped. The state box
 * then picks the picture and errordisc color. The cursor is returned open, on the first row when
 * found; a missing record only shows a toast.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper  _view() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_im = new anywheresoftware.b4a.objects.IME();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = _sqlplus._getrows(ba,_table,_idtexts,_general._sql1,"");
if (_c.getRowCount()>0) { 
_viewmod = __c.True;
_i = 0;
_c.setPosition((int) (0));
{
final int step9 = 1;
final int limit9 = (int) (_views.length-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_views[_i].getTag()),"").equals("") == false)) { 
// A field named grpno in any letter case is cast to EditText and filled here, then filled again by
// the next branch.
if (_sqlplus._splithashtag(ba,BA.ObjectToString(_views[_i].getTag()),"").toLowerCase().equals("grpno")) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_views[_i].getObject()));
_e.setText(BA.ObjectToCharSequence(_c.GetString(_sqlplus._splithashtag(ba,BA.ObjectToString(_e.getTag()),""))));
 };
if (_views[_i].getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_views[_i].getObject()));
try { _e.setText(BA.ObjectToCharSequence(_c.GetString(_sqlplus._splithashtag(ba,BA.ObjectToString(_e.getTag()),""))));
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_e.getTag()),"Type")).equals("Currency")) { 
_setformat(_e,__c.False);
 };
if ((_sqlplus._splithashtag(ba,BA.ObjectToString(_e.getTag()),"Type")).equals("Date")) { 
_e.setText(BA.ObjectToCharSequence(_general._convertdateformat(ba,_e.getText())));
 };
if (_e.getText().equals("null")) { 
_e.setText(BA.ObjectToCharSequence(""));};
 } 
       catch (Exception e29) {
			ba.setLastException(e29); };
 };
 };
 }
};
// State '0' or empty hides the image; '3' is shown as '2', so the picture becomes '2.gif'. A
// missing picture is logged and skipped.
if (_transcase.getText().equals(BA.NumberToString(0)) == false && _transcase.getText().equals("") == false) { 
if (_transcase.getText().equals(BA.NumberToString(3))) { 
_transcase.setText(BA.ObjectToCharSequence(2));};
try { _transimage.setVisible(__c.True);
_transimage.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(_general._picdic,_transcase.getText()+".gif").getObject()));
_transimage.BringToFront();
 } 
       catch (Exception e40) {
			ba.setLastException(e40); __c.LogImpl("85046317",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
 }else {
_transimage.setVisible(__c.False);
 };
// Text color is black for state 1 and red for 2 or 3; other states leave it unchanged.
if (_transcase.getText().equals(BA.NumberToString(1))) { 
_errordisc.setTextColor(__c.Colors.Black);
 }else 
{ if (_transcase.getText().equals(BA.NumberToString(2)) || _transcase.getText().equals(BA.NumberToString(3))) { 
_errordisc.setTextColor(__c.Colors.Red);
 }}
;
_viewmod = __c.False;
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("رقم غير موجود"),__c.False);
 };
return _c;
}
/**
 * Stores the sender for the current event and always reports SubNotFound, so dispatch falls back
 * to the method table in htSubs.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
