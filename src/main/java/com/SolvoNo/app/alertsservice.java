/*
 * Runs as a background Android service that, on each start, schedules its own next run and then
 * asks a remote database for new alerts for every student row in the local stdlogs table. The
 * nested receiver turns a broadcast into a start of this service. onCreate builds the shared
 * process-wide BA once, and onStartCommand goes through StarterHelper to handleStart, which raises
 * service_start. The alert check is a resumable state machine that pauses on each HTTP query and
 * resumes with the finished job. processBA and mostCurrent are static state shared with the rest
 * of the process.
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

public class alertsservice extends  android.app.Service{
	/**
	 * Forwards a broadcast to the service, putting the received intent under the
	 * b4a_internal_intent extra so the start handling can recover it.
	 */
	public static class alertsservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (alertsservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, alertsservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver 
                (context, in, false, BA.class);
		}
	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_start reads its _service, so that sub
     * must only run while an instance exists.
     */
    static alertsservice mostCurrent;
	/**
	 * Shared by all instances in the process and built only when still null, so it survives the
	 * service being destroyed and recreated.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return alertsservice.class;
	}
@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
                processBA = new BA(this, null, null, "com.SolvoNo.app", "com.SolvoNo.app.alertsservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
				
			}
            
            try {
                // Loads the main class by reflection to set up process globals; any failure here
                // is rethrown and stops creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }
            
            // Registers this class's subs in htSubs, which handleStart later searches for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }

		_service = new ServiceHelper(this);
    processBA.service = this;
        
   if (BA.isShellModeRuntimeCheck(processBA)) {
			
   processBA.raiseEvent2(null, true, "CREATE", true, "com.SolvoNo.app.alertsservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
   
		
		}
            // When this returns false, service_create is not raised here; the queued runnable in
            // onStartCommand raises it before the first start instead.
            if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
				
                processBA.setActivityPaused(false);
                
    BA.LogInfo("*** Service (alertsservice) Create ***");
    processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
        }
       
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
			
		}
   @Override
   public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
	   
	   
	   // If StarterHelper can run the start now it calls handleStart through the runnable;
	   // otherwise the second runnable waits, then raises service_create, handles the start and
	   // clears the wait.
	   if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
	   public void run() {
	   handleStart(intent);
	   }}))
       ;
	   else {
		   ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
		public void run() {
		processBA.setActivityPaused(false);
				BA.LogInfo("** Service (alertsservice) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				 ServiceHelper.StarterHelper.removeWaitForLayout();
		        }});
		}
	   
      processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY asks Android to restart the service after it is killed.
		return android.app.Service.START_STICKY;
   }
   @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
	   super.onTaskRemoved(rootIntent);

	   
	}
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (alertsservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Passes the starting intent only when the service_start sub declares a parameter;
    		// _service_start here takes an IntentWrapper.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
            else {
    		processBA.raiseEvent(null, "service_start");
            }
    	}
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (alertsservice) Destroy **");
    processBA.raiseEvent(null, "service_destroy");
    processBA.service = null;
		mostCurrent = null;
		
		// Marks the process BA as paused only after the destroy event and the instance references
		// are cleared.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public addstd _addstd = null;
public alertsact _alertsact = null;
public apsents _apsents = null;
public btnstyle _btnstyle = null;
public contents _contents = null;
public general _general = null;
public halfmarks _halfmarks = null;
public main2 _main2 = null;
public kashf _kashf = null;
public marksmain _marksmain = null;
public monthmarks _monthmarks = null;
public servicestarter _servicestarter = null;
public sqlplus _sqlplus = null;
public stylemdl _stylemdl = null;
public httputils2service _httputils2service = null;
/**
 * Starts a new run of the state machine; it returns to the caller as soon as the first query
 * begins waiting.
 */
public static void  _checkalerts() throws Exception{
new ResumableSub_CheckAlerts(null).resume(processBA, null);
}
// Resumable sub: fetches new alerts for every logged student, stores them locally and shows a notification per alert.
public static class ResumableSub_CheckAlerts extends BA.ResumableSub {
public ResumableSub_CheckAlerts(com.SolvoNo.app.alertsservice parent) {
this.parent = parent;
}
com.SolvoNo.app.alertsservice parent;
/**
 * Locals are fields so their values survive each pause and resume of the state machine.
 */
SQL.CursorWrapper _cr = null;
int _notificationid = 0;
String _std = "";
/**
 * Highest keyx in the local alerts table, sent as the second parameter of every Get_Alerts query
 * in this run.
 */
double _ky = 0;
int _i = 0;
dbrequestmanager _req = null;
NotificationWrapper _note = null;
dbrequestmanager._dbcommand _cmd = null;
httpjob _j = null;
dbrequestmanager._dbresult _res = null;
Object[] _row = null;
BA.IterableList _rows;
int _rowindex;
int _rowslen;
int _step;
int _limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Steps through states until a wait returns control or state -1 ends the run.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// The database is opened here only when general's connection is not yet initialized.
if (general._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// a scheduled run may start in a new process with no activity, so the service opens the databases
// itself
general._initialdatabase(processBA);
break;

case 4:
this.state = 5;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = sqlplus._getrowsbysql(processBA,"select * from stdlogs",general._sql1);
_cr.setPosition((int) (0));
_notificationid = (int) (0);
_std = "";
_ky = (double)(Double.parseDouble(sqlplus._getmax(processBA,"keyx","alerts",0)));
break;

case 5:
this.state = 40;
// With no stdlogs rows the run goes straight to state 40, which closes the cursor and ends.
if (_cr.getRowCount()>0) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
break;

case 8:
this.state = 39;
_step = 1;
// Inclusive upper bound, e.g. 3 student rows give _i values 0, 1 and 2.
_limit = (int) (_cr.getRowCount()-1);
_i = (int) (0);
this.state = 41;
break;

case 10:
this.state = 11;
_cr.setPosition(_i);
_std = BA.NumberToString(_cr.GetLong("std"));
_req = general._createrequest(processBA,alertsservice.getObject());
_note = new anywheresoftware.b4a.objects.NotificationWrapper();
_cmd = general._createcommand(processBA,"Get_Alerts",new Object[]{(Object)(_std),(Object)(_ky)});
// Pauses until the request raises jobdone; resume then runs state 43 with the httpjob in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null));
this.state = 43;
return;

case 43:
this.state = 11;
_j = (httpjob) result[0];
break;

case 11:
this.state = 38;
// A failed job goes to state 37, which logs the error and moves on to the next student.
if (_j._success) { 
this.state = 13;
}else {
this.state = 37;
}
break;

case 13:
this.state = 14;
_res = _req._handlejob(_j);
_req._printtable(_res);
break;

case 14:
this.state = 35;
if (_res.Rows.getSize()==0) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 35;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 34;
// Each row holds nom, dt, fromstd, tostd, msg and keyx at indexes 0 to 5, matching the insert
// below.
_rows = _res.Rows ;
_rowindex = 0 ;
_rowslen = _rows.getSize() ;
this.state = 44;
break;

case 44:
this.state = 34;
if (_rowindex < _rowslen) {
this.state = 21;
_row = (Object[]) (_rows.Get(_rowindex));}
break;

case 45:
this.state = 44;
_rowindex++;
break;

case 21:
this.state = 22;
_note = new anywheresoftware.b4a.objects.NotificationWrapper();
_note.Initialize();
_note.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_note.setSound(anywheresoftware.b4a.keywords.Common.True);
_note.setIcon("icon");
break;

case 22:
this.state = 33;
// Any exception while storing or notifying jumps to state 32, which shows and logs it, and then
// the loop continues with the next row.
this.catchState = 32;
this.state = 24;
break;

case 24:
this.state = 25;
this.catchState = 32;
// replace any stored copy of the alert with the received one
sqlplus._delete2(processBA,"alerts",new String[]{"nom","FROMSTD","TOSTD"},new String[]{BA.ObjectToString(_row[(int) (0)]),BA.ObjectToString(_row[(int) (2)]),BA.ObjectToString(_row[(int) (3)])},general._sql1);
// New alerts are stored with checked and Alerted set to 0.
sqlplus._add(processBA,"Alerts",new String[]{"nom","dt","fromstd","tostd","msg","keyx","checked","Alerted"},new Object[]{_row[(int) (0)],_row[(int) (1)],_row[(int) (2)],_row[(int) (3)],_row[(int) (4)],_row[(int) (5)],(Object)("0"),(Object)("0")},general._sql1);
break;

case 25:
this.state = 30;
// State 21 already initialized the notification, so this branch only covers a wrapper that is
// still uninitialized.
if (_note.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 27;
}
break;

case 27:
this.state = 30;
_note.Initialize();
break;

case 30:
this.state = 33;
_note.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
// Tapping the notification opens alertsact, with the app name as title and the alert message as
// text.
_note.SetInfoNew(processBA,BA.ObjectToCharSequence(general._appname),BA.ObjectToCharSequence(_row[(int) (4)]),alertsact.getObject());
// The counter restarts at 0 on each run, so the first alert gets id 1, and a later run reuses ids
// and replaces earlier notifications with the same id.
_notificationid = (int) (_notificationid+1);
_note.Notify(_notificationid);
break;

case 32:
this.state = 33;
this.catchState = 0;
general._msgboxx(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("815859762",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
break;

case 33:
this.state = 45;
this.catchState = 0;
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 38;
break;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.LogImpl("815859767",_j._errormessage,0);
break;

case 38:
this.state = 42;
break;

case 39:
this.state = 40;
break;

case 40:
// Ending here closes the stdlogs cursor after all students are done or when there were none.
this.state = -1;
_cr.Close();
break;

case 41:
this.state = 39;
// With _step fixed at 1 only the first half of the test applies.
if ((_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit)) {
this.state = 10;
}
break;

case 42:
this.state = 41;
_i = ((int)(0 + _i + _step));
break;
}
} 
       catch (Exception e) {
			// Outside the try region (catchState 0) the exception leaves the sub; inside it,
			// control moves to the catch state.
			if (catchState == 0) throw e;
			state = catchState;
			processBA.setLastException(e);}

    }
}
}
/**
 * The body does nothing; the paused check receives jobdone through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
return;
}
public static boolean  _isanyactivityvisible() throws Exception{
// Calls BA.isAnyActivityVisible through reflection and converts the result to a boolean.
return BA.ObjectToBoolean(new JavaObject().InitializeStatic("anywheresoftware.b4a.BA").RunMethod("isAnyActivityVisible",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
// Scheduling again on destroy keeps the checks running after the service stops.
general._setexactandallowwhileidle(processBA,general._timetonextminute(processBA),"AlertsService");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves the automatic foreground mode StarterHelper may have applied for this start.
mostCurrent._service.StopAutomaticForeground();
// schedule the next run of this service
general._setexactandallowwhileidle(processBA,general._timetonextminute(processBA),"AlertsService");
// Returns before any query finishes, so service_start completes while alerts are still being
// fetched.
_checkalerts();
return "";
}
}
