/*
 * Shared helpers and process-wide state for a school-records Android app built on B4A, called
 * statically by the app's other modules with a BA context. Startup runs _process_globals to reset
 * every static field. _initialdatabase then sets the data folder and calls _makebasicfiles to seed
 * assets and open the style database, restoring or opening the main school database in _sql1.
 * Option helpers read and write key/value rows in the style database or in _sql1, and connection
 * helpers read the conoptions table. Several helpers change the global DateTime date format as a
 * side effect, so callers that parse dates afterwards see "dd/MM/yyyy".
 */
package com.SolvoNo.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.sql.SQL;

import com.AB.ABWifi.ABWifi;

public class general 
{
    /**
     * Single instance kept for the instance-level module references below; the methods of this
     * class are all static and never read it.
     */
    private static general mostCurrent = new general();

    /**
     * Cache of the last host or PC name read from conoptions. _remothost and _remotpc both write
     * it and both return it when their cursor is not initialized.
     */
    public static String _remothosttmp="";
    public static CanvasWrapper.BitmapWrapper _conbmp=null;
    public static String _lastsendeddir="";
    public static String _lastsendedfile="";
    public static boolean _stopsendconnect=false;
    public static  String _contxt="";
    public static String _verdate="";
    public static String _docprnt="";
    public static boolean _getnewbrncafterlog=false;
    public static TypefaceWrapper _typface=null;
    public static String _remoteverdate="";
    public static String _minimumremoteverdate="";
    /**
     * Main school database, opened by _initialdatabase; the _brnc option helpers, _branch_inf and
     * the conoptions readers query it.
     */
    public static SQL _sql1=null;
    public static SQL.CursorWrapper _savecursor=null;
    public static long _si=0L;
    public static double _basicscreenwidth=0L;
    public static double _basicscreenhegit=0L;
    public static List _infolist=null;
    public static boolean _rgs=false;
    /**
     * Parallel field-name and value arrays, reset to length zero by _process_globals.
     */
    public static String[] _fld;
    public static String[] _vlu;
    public static boolean _brava=false;
    public static boolean _reloadbill=false;
    public static String _picdic="";
    public static boolean _transafterconnect=false;
    /**
     * Folder on external storage that holds the databases, assets and generated images;
     * _initialdatabase sets it before anything is copied into it.
     */
    public static String _datapath="";
    public static String _databasename="";
    /**
     * Year text appended by _addyeartodate when the user types only day and month.
     */
    public static String _yr="";
    /**
     * Current user number; _getoption_brnc and _setoption_brnc match the usr column against it.
     */
    public static int _usr=0;
    public static String _pd="";
    public static String _usrname="";
    public static int _kheight=0;
    public static boolean _useserial=false;
    public static boolean _useexp=false;
    public static String _recdetails="";
    public static boolean _oracle=false;
    public static boolean _access=false;
    /**
     * Built from _yr and _brnc in _process_globals, and used by _initialdatabase as the last part
     * of _reportspath.
     */
    public static String _brnchstring="";
    public static String _reportspath="";
    public static String _localport="";
    public static String _defaultdir="";
    public static String _flex= "";
    public static String _remotport="";
    public static double _lines=0.0;
    public static boolean  _logaccepted=false;
    public static boolean _logdenied=false;
    public static boolean _isconnected=false;
    public static File.InputStreamWrapper _inputstream1=null;
    public static File.OutputStreamWrapper _outputstream1=null;
    public static AsyncStreams _astreams=null;
    public static AsyncStreams _astreamslsnr=null;
    public static boolean _traned=false;
    public static boolean _tabelsupdated=false;
    public static boolean _linebusy=false;
    public static boolean _gexit=false;
    public static long _sendspeed=0L;
    public static long _rcvspeed=0L;
    public static int _tries=0;
    public static String _mypd="";
    public static String _printedstatment="";
    public static String _backuppath="";
    public static boolean _sendcomplete=false;
    public static long _filelen=0L;
    public static long _fileprograss=0L;
    public static long _totalbytes=0L;
    public static ABWifi _abwifi1=null;
    /**
     * Request manager used by _jobdone to decode a finished "DBRequest" job and print its table.
     */
    public static dbrequestmanager _reqmanager=null;
    /**
     * Together with _std, _scm and _scm2, this is appended to every command's parameters by
     * _createcommand.
     */
    public static String _deviceid="";
    public static NotificationWrapper _note=null;
    /**
     * Address of the remote database connector passed to each dbrequestmanager by _createrequest.
     */
    public static String _rdclink="";
    public static String _std="";
    public static String _month="";
    public static String _h_mark="";
    public static String _brnc="";
    public static String _scm="";
    public static String _scm2="";
    public static String _appname="";
    public static String _packagename="";
    public static Timer _testcontimer=null;
    public static Timer _docontimer=null;
    public static long _timvar=0L;
    public static long _waittime=0L;
    public static boolean _serverready=false;
    public static String _connectstate="";
    public static  general._branchinfo _brinf=null;
    /**
     * Instance references to the app's other modules; nothing in the code here assigns or reads
     * them.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
    public main _main = null;
    public addstd _addstd = null;
    public alertsact _alertsact = null;
    public apsents _apsents = null;
    public btnstyle _btnstyle = null;
    public contents _contents = null;
    public halfmarks _halfmarks = null;
    public main2 _main2 = null;
    public alertsservice _alertsservice = null;
    public kashf _kashf = null;
    public marksmain _marksmain = null;
    public monthmarks _monthmarks = null;
    public servicestarter _servicestarter = null;
    public sqlplus _sqlplus = null;
    public stylemdl _stylemdl = null;
    public httputils2service _httputils2service = null;

   /**
    * A code module has no object instance, so asking for one always throws.
    */
   public static  Object getObject()
    {
       throw new RuntimeException("Code module does not support this method.");
    }
    
    /**
     * True only when the user picks the yes button of the delete prompt; any other response counts
     * as refusal.
     */
    public static boolean _acceptdelete(anywheresoftware.b4a.BA ba) throws Exception{
	 return (_msgboxx2(ba, "هل تريد الحذف بالتاكيد؟")==anywheresoftware.b4a.keywords.Common.DialogResponse.YES);
}
/**
 * Same yes/no check as _acceptdelete, with the undo prompt.
 */
public static boolean _acceptundo(anywheresoftware.b4a.BA ba) throws Exception{
	 return (_msgboxx2(ba, "هل تريد التراجع عن العملية ؟")==anywheresoftware.b4a.keywords.Common.DialogResponse.YES);
}
/**
 * Completes a short date and validates it. With _doc true it returns false without looking at the
 * text. Empty text is accepted as true. Text shorter than 10 characters keeps its first 5 (day and
 * month) and gets "/" plus _yr, so "03/04" becomes "03/04/" followed by _yr. Text shorter than 5
 * characters makes substring throw; the catch then validates the unchanged text through _testdate.
 */
public static boolean _addyeartodate(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.EditTextWrapper _clr,boolean _doc) throws Exception{
int _l = 0;
if (_doc==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.False;};
try {
_l = _clr.getText().length();
if (_l==0) { 
return anywheresoftware.b4a.keywords.Common.True;};
if (_l<10) { 
_clr.setText(BA.ObjectToCharSequence(_clr.getText().substring((int) (0),(int) (5))+"/"+_yr));};
return _testdate(ba, _clr);
 } 
       catch (Exception e11) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e11);
return _testdate(ba, _clr);
 }
}
/**
 * Encodes the bitmap as JPEG at full quality into a growing in-memory stream and returns the
 * bytes; the stream must be closed before ToBytesArray.
 */
public static byte[] _bitmaptobytes(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _m) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
_m.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return _out.ToBytesArray();
}
/**
 * Decodes the bytes and saves them in _datapath as _filename plus ".jpg" at quality 70,
 * overwriting any earlier file because append is false. It returns an empty string whether or not
 * a file was written.
 */
public static String _bitmaptofile(anywheresoftware.b4a.BA ba, byte[] _bitmapbytes,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mybitmap = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;
anywheresoftware.b4a.keywords.Common.LogImpl("813697026","Thumbnail FromBytes "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
_mybitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mybitmap = _bytestobitmap(ba, _bitmapbytes);
// Bytes that do not decode were logged by _bytestobitmap; no file is written.
if (_mybitmap== null) { 
return "";};
anywheresoftware.b4a.keywords.Common.LogImpl("813697031","Bitmap Size "+BA.NumberToString(_mybitmap.getWidth())+" x "+BA.NumberToString(_mybitmap.getHeight()),0);
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outstream.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_datapath,_filename+".jpg",anywheresoftware.b4a.keywords.Common.False).getObject()));
_mybitmap.WriteToStream((java.io.OutputStream)(_outstream.getObject()),(int) (70),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_outstream.Close();
return "";
}
public static String _booltostr(anywheresoftware.b4a.BA ba, boolean _b) throws Exception{
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
return "False";}
else {
return "True";}
}
/**
 * Reads the first row of the Branch table into a new _branchinfo. If the query or the row read
 * fails, for example when the table is empty, the fields get fixed Arabic placeholder names and
 * blank phone, fax and other values.
 */
public static general._branchinfo _branch_inf(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
general._branchinfo _binf = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_binf = new general._branchinfo();
_binf.Initialize();
try {
// If ExecQuery throws, _c stays the fresh uninitialized wrapper, and the IsInitialized check below
// skips Close.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery(" select *   from  Branch "));
_c.setPosition((int) (0));
_binf.BranchName = _c.GetString("arnm");
_binf.BranchAdd = _c.GetString("arad");
_binf.Tel = _c.GetString("ph");
_binf.Fax = _c.GetString("fax");
_binf.Other = _c.GetString("Other");
 } 
       catch (Exception e11) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e11);
_binf.BranchName = "اسم المنشأة";
_binf.BranchAdd = "العنوان الفرعي";
_binf.Tel = " ";
_binf.Fax = " ";
_binf.Other = " ";
 };
if (_c.IsInitialized()) { 
_c.Close();};
return _binf;
}
/**
 * Decodes image bytes into a bitmap. Any decode failure is recorded as the last exception and
 * logged, and Null is returned, which callers test with == null.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bytestobitmap(anywheresoftware.b4a.BA ba, byte[] _b) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mb = null;
try {
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_b,(int) (0),_b.length);
_mb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mb.Initialize2((java.io.InputStream)(_in.getObject()));
_in.Close();
return _mb;
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("813565966",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.keywords.Common.Null);
}
/**
 * Only "0" and "false" in any letter case give false; every other text, including "" and "no",
 * gives true.
 */
public static boolean _cbool(anywheresoftware.b4a.BA ba, String _b) throws Exception{
if ((_b.equals("0") || _b.toLowerCase().equals("false"))) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Lenient text-to-number. A null argument makes equals throw, and the catch turns it into "0".
 * "true" gives -1 and "false" gives 0. Otherwise every "%" and "," is removed, so "12,500%" gives
 * 12500. Text that is still not a number gives 0 instead of throwing.
 */
public static double _cdbl(anywheresoftware.b4a.BA ba, String _b) throws Exception{
double _v = 0;
try {
if ((_b).equals("")) { 
_b = "0";};
 } 
       catch (Exception e4) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e4);
_b = "0";
 };
_v = 0;
if (_b.toLowerCase().equals("true")) { 
_v = -1;
 }else if(_b.toLowerCase().equals("false")) { 
_v = 0;
 }else {
if (_b.contains("%")) { 
_b = _b.replace("%","");};
_b = _b.replace(",","");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_b)) { 
_v = (double)(Double.parseDouble(_b));};
 };
return _v;
}
/**
 * Example: "72+105+" decodes to "Hi". Digits collect in _h until a "+" turns them into one
 * character. Digits after the last "+" are dropped. A piece that is not a number ends the decoding
 * and returns the characters decoded so far.
 */
public static String _chr2(anywheresoftware.b4a.BA ba, String _asc) throws Exception{
String _s1 = "";
int _i = 0;
String _h = "";
// decodes text written by _toasci: character codes separated by "+"
if (_asc.contains("+")) { 
_s1 = "";
_i = 0;
_h = "";
{
final int step79 = 1;
final int limit79 = (int) (_asc.length()-1);
for (_i = (int) (0); (step79 > 0 && _i <= limit79) || (step79 < 0 && _i >= limit79); _i = ((int)(0 + _i + step79))) {
try {
if (_asc.charAt(_i)==BA.ObjectToChar("+")) { 
_s1 = _s1+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (Double.parseDouble(_h))));
_h = "";
 }else {
_h = _h+BA.ObjectToString(_asc.charAt(_i));
 };
 } 
       catch (Exception e15) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e15);
return _s1;
 };
 }
};
return _s1;
 };
return _asc;
}
/**
 * Only text with a "-" and more than 11 characters, such as a "yyyy-MM-dd hh:mm:ss" timestamp, is
 * rewritten. Its first 10 characters are parsed as yyyy/MM/dd and returned as dd/MM/yyyy. Shorter
 * text is returned as it is and leaves the date format untouched; the long path leaves the global
 * format at dd/MM/yyyy.
 */
public static String _convertdateformat(anywheresoftware.b4a.BA ba, String _t) throws Exception{
long _j = 0L;
if (_t.contains("-")==anywheresoftware.b4a.keywords.Common.True && _t.length()>11) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_t = _t.replace("-","/").substring((int) (0),(int) (10));
_j = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_t);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_t = anywheresoftware.b4a.keywords.Common.DateTime.Date(_j);
 };
return _t;
}
/**
 * Builds a named command for dbrequestmanager whose parameter array ends with the device id, _std,
 * _scm and _scm2.
 */
public static dbrequestmanager._dbcommand _createcommand(anywheresoftware.b4a.BA ba, String _name1,Object[] _parameters) throws Exception{
dbrequestmanager._dbcommand _c = null;
int _limit = 0;
Object[] _sz = null;
int _i = 0;
_c = new dbrequestmanager._dbcommand();
_c.Initialize();
_c.Name = _name1;
// the caller's parameters followed by four session values
_sz = new Object[(int) ((_parameters == null ? 4 : _parameters.length+4))];
{
int d0 = _sz.length;
for (int i0 = 0;i0 < d0;i0++) {
_sz[i0] = new Object();
}
}
;
if (_parameters != null) { 
_limit = _parameters.length-1;
{
final int step14 = 1;
final int limit14 = _limit;
// When the loop ends, _i equals the parameter count: with two parameters it runs for 0 and 1 and
// exits at 2, so the session values fill slots 2 to 5. With null or an empty array, _i stays 0 and
// they fill slots 0 to 3.
for (_i = (int) (0); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14))) {
_sz[_i] = _parameters[_i];
 }
};
 };
_sz[_i] = (Object)(_deviceid);
_sz[_i+1] = (Object)(_std);
_sz[_i+2] = (Object)(_scm);
_sz[_i+3] = (Object)(_scm2);
_c.Parameters = _sz;
return _c;
}
/**
 * Each call creates a separate manager bound to _rdclink; _t is handed to its initializer.
 */
public static dbrequestmanager _createrequest(anywheresoftware.b4a.BA ba, Object _t) throws Exception{
dbrequestmanager _d = null;
_d = new dbrequestmanager();
_d._initialize(ba.processBA != null ? ba.processBA : ba,_t,_rdclink);
return _d;
}
public static String _dircopy(anywheresoftware.b4a.BA ba, String _sourcedir,String _sourcefilename,String _targetdir) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i2 = 0;
String _filename = "";
// The folder created is _sourcedir inside _targetdir. The files are listed from the directory
// _sourcefilename and copied into that folder under their own names.
anywheresoftware.b4a.keywords.Common.File.MakeDir(_targetdir,_sourcedir);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst = anywheresoftware.b4a.keywords.Common.File.ListFiles(_sourcefilename);
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
for (_i2 = (int) (0); (step5 > 0 && _i2 <= limit5) || (step5 < 0 && _i2 >= limit5); _i2 = ((int)(0 + _i2 + step5))) {
_filename = BA.ObjectToString(_lst.Get(_i2));
anywheresoftware.b4a.keywords.Common.File.Copy(_sourcefilename,_filename,_targetdir+"/"+_sourcedir,_filename);
 }
};
return "";
}
/**
 * Finishes the given activity, raises the _gexit flag that other modules can check, and forgets
 * the logged-in user name.
 */
public static String _exitapp(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
_act.Finish();
_gexit = anywheresoftware.b4a.keywords.Common.True;
_usrname = "";
return "";
}
/**
 * Asks the PackageManager, through reflection, which activity would handle the intent. It returns
 * that activity's package name, or "" when nothing resolves, which _webshow uses to drop a
 * component that is not installed.
 */
public static String _finddefaultapp(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.IntentWrapper _r) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
Object _ri = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_ref.GetContext(ba.processBA != null ? ba.processBA : ba));
_ref.Target = _ref.RunMethod("getPackageManager");
_ri = new Object();
_ri = _ref.RunMethod4("resolveActivity",new Object[]{_r.getObject(),(Object)(0)},new String[]{"android.content.Intent","java.lang.int"});
if (_ri== null) { 
return "";};
_ref.Target = _ri;
_ref.Target = _ref.GetField("activityInfo");
_ref.Target = _ref.GetField("applicationInfo");
return BA.ObjectToString(_ref.GetField("packageName"));
}
/**
 * Sets text size, colour and bold typeface for the three built-in ListView layouts, then positions
 * the bitmap layout's views and draws 1dip black dividers.
 */
public static String _formatlist(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ListViewWrapper _xlist) throws Exception{
_xlist.getSingleLineLayout().Label.setTextSize((float) (14));
_xlist.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xlist.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlist.getTwoLinesLayout().Label.setTextSize((float) (13));
_xlist.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xlist.getTwoLinesLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlist.getTwoLinesLayout().SecondLabel.setTextSize((float) (14));
_xlist.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_xlist.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlist.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_xlist.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
_xlist.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xlist.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlist.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (16));
_xlist.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_xlist.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_xlist.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_xlist.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
_xlist.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_xlist.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Centres the image vertically: with a 100dip item and a 60dip image the top is 50 - 30 = 20dip.
_xlist.getTwoLinesAndBitmap().ImageView.setTop((int) (_xlist.getTwoLinesAndBitmap().getItemHeight()/(double)2-_xlist.getTwoLinesAndBitmap().ImageView.getHeight()/(double)2));
// The first label ends at the item's middle. The second label's top sits 30dip lower, at half the
// item height minus its own height minus 30dip. Both labels start at 100dip so they clear the
// 60dip image.
_xlist.getTwoLinesAndBitmap().Label.setTop((int) (_xlist.getTwoLinesAndBitmap().getItemHeight()/(double)2-_xlist.getTwoLinesAndBitmap().Label.getHeight()));
_xlist.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_xlist.getTwoLinesAndBitmap().SecondLabel.setTop((int) (_xlist.getTwoLinesAndBitmap().getItemHeight()/(double)2-(_xlist.getTwoLinesAndBitmap().SecondLabel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)))));
_xlist.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_setdivider(ba,_xlist,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
return "";
}
/**
 * Joins model, product and the android_id setting with "_", then turns every space into "_" so the
 * id has no spaces.
 */
public static String _getdeviceid(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
return (_p.getModel()+"_"+_p.getProduct()+"_"+_p.GetSettings("android_id")).replace(" ","_");
}
/**
 * Maps one of seven Arabic document-type names to a "#"-separated key=value descriptor naming its
 * layout, the QntIn flag and the table and columns that hold the counterparty. An unmatched name
 * makes switchObjectToInt return -1, so no case runs and "" is returned.
 */
public static String _getdochash(anywheresoftware.b4a.BA ba, String _t) throws Exception{
String _dt = "";
_dt = "";
switch (BA.switchObjectToInt(_t,"فاتورة مبيعات","مردود مبيعات","فاتورة مشتروات","مردود مشتروات","توريد مخزني","صرف مخزني","طلبية عميل")) {
case 0:
_dt = "LyOut=Sale_bill#DocType=فاتورة مبيعات#QntIn=0#Clinttb=Clints#ClintNo=no#ClintNm=name#";
 break;
case 1:
_dt = "LyOut=Sale_bill#DocType=مردود مبيعات#QntIn=1#Clinttb=Clints#ClintNo=no#ClintNm=name#";
 break;
case 2:
_dt = "LyOut=Sale_bill#DocType=فاتورة مشتروات#QntIn=1#Clinttb=dealers#ClintNo=DlrNo#ClintNm=DlrName#";
 break;
case 3:
_dt = "LyOut=Sale_bill#DocType=مردود مشتروات#QntIn=0#Clinttb=dealers#ClintNo=DlrNo#ClintNm=DlrName#";
 break;
case 4:
_dt = "LyOut=GetStr#DocType=توريد مخزني#QntIn=1#Clinttb=indx5#ClintNo=level5#ClintNm=name#";
 break;
case 5:
_dt = "LyOut=GetStr#DocType=صرف مخزني#QntIn=0#Clinttb=indx5#ClintNo=level5#ClintNm=name#";
 break;
case 6:
_dt = "LyOut=Sale_bill#DocType=طلبية عميل#QntIn=0#Clinttb=Clints#ClintNo=no#ClintNm=name#";
 break;
}
;
return _dt;
}
/**
 * Looks up an option value in the style database. _tipofoption is the default returned when no row
 * can be read; the single quotes in the name are doubled for SQL. Because the match uses LIKE, "%"
 * and "_" in the name act as wildcards, and only the first matching row counts.
 */
public static String _getoption(anywheresoftware.b4a.BA ba, String _expression,String _tipofoption) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The query runs outside the try, so an error in the statement itself is not turned into the
// default.
_c.setObject((android.database.Cursor)(sqlplus._getrowsbysql(ba,"select *   from Options3 where OPTN like '"+String.valueOf(_expression).replace("'","''")+"'",stylemdl._sqlstyle).getObject()));
try {
_c.setPosition((int) (0));
_tipofoption = _c.GetString("VLU");
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("811468809",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_c.Close();
return _tipofoption;
}
/**
 * Same lookup as _getoption, but in the main database _sql1 and limited to rows whose usr equals
 * the current _usr.
 */
public static String _getoption_brnc(anywheresoftware.b4a.BA ba, String _expression,String _tipofoption) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(sqlplus._getrowsbysql(ba,"select *   from Options3 where OPTN like '"+String.valueOf(_expression).replace("'","''")+"' and usr like '"+BA.NumberToString(_usr)+"'",_sql1).getObject()));
try {
_c.setPosition((int) (0));
_tipofoption = _c.GetString("VLU");
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("811272201",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_c.Close();
return _tipofoption;
}
/**
 * Startup sequence. _verdate and _datapath must be set before _makebasicfiles, which compares
 * version dates and copies assets into _datapath. If school.db is still missing afterwards, its
 * .bcp backup is restored, and after a successful restore the stored rcvspeed option is reset to
 * "0" in the style database already opened by _makebasicfiles. It returns true only when school.db
 * exists and has been opened, upgraded through sqlplus and given a reports path.
 */
public static boolean _initialdatabase(anywheresoftware.b4a.BA ba) throws Exception{
boolean _res = false;
_verdate = "05/05/2021";
_picdic = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
_datapath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_defaultdir;
// _makebasicfiles already copies the empty template to school.db unless a .bcp file exists, so the
// restore branch below only runs when a backup is present.
_makebasicfiles(ba);
_databasename = "school.db";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,_databasename)==anywheresoftware.b4a.keywords.Common.False) { 
if (_restorelastbackup(ba,_databasename)==anywheresoftware.b4a.keywords.Common.True) { 
_setoption(ba,"rcvspeed","0");};
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,_databasename)==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.Initialize(_datapath,_databasename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
sqlplus._updatedatabase(ba);
_reportspath = _datapath+"/Reports/"+_brnchstring;
_res = anywheresoftware.b4a.keywords.Common.True;
 };
return _res;
}
/**
 * True when the text, after _convertdateformat, parses as a date in dd/MM/yyyy. Empty text is
 * false without being parsed.
 */
public static boolean _isdate(anywheresoftware.b4a.BA ba, String _d) throws Exception{
boolean _res = false;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_d = _convertdateformat(ba,_d);
if ((_d).equals("") == false) { 
try {
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_d);
_res = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e7) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e7);
 };
 };
return _res;
}
/**
 * Callback for a finished HTTP job. Failures are only logged. Successful "DBRequest" jobs are
 * decoded and printed by _reqmanager, other job names are ignored, and every job is released at
 * the end.
 */
public static String _jobdone(anywheresoftware.b4a.BA ba, httpjob _myjob) throws Exception{
dbrequestmanager._dbresult _res = null;
if (_myjob._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("813500418","Error: "+_myjob._errormessage,0);
 }else if(_myjob._jobname.equals("DBRequest")) { 
_res = _reqmanager._handlejob(_myjob);
_reqmanager._printtable(_res);
 };
_myjob._release();
return "";
}
/**
 * Creates the default folder under external storage and copies each missing asset into _datapath.
 * It must run after _datapath and _verdate are set, because an empty _verdate cannot be parsed at
 * the comparison below.
 */
public static String _makebasicfiles(anywheresoftware.b4a.BA ba) throws Exception{
String _olddate = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_defaultdir)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_defaultdir);
 };
_olddate = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"VerInfo.inf")==anywheresoftware.b4a.keywords.Common.True) { 
_olddate = anywheresoftware.b4a.keywords.Common.File.ReadString(_datapath,"VerInfo.inf");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(_datapath,"VerInfo.txt",_verdate);
// A very early sentinel date makes the version comparison below copy the style database when no
// version record exists.
_olddate = "01/01/1111";
 };
// File.Size of a missing Style.db is 0, so a missing file also falls under the size test below.
long _sz = anywheresoftware.b4a.keywords.Common.File.Size(_datapath,"Style.db");
// refresh the style database after a version change or when the copy looks incomplete
if ((anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_verdate)>anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_olddate)) || (_sz<100000)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"style.db",_datapath,"Style.db");
anywheresoftware.b4a.keywords.Common.File.WriteString(_datapath,"VerInfo.inf",_verdate);
 };
// The style database is opened on every start, on the stored or the freshly copied file.
stylemdl._sqlstyle.Initialize(_datapath,"Style.db",anywheresoftware.b4a.keywords.Common.True);
// Failures to copy the two theme images are logged and startup continues; the copies after them
// are not guarded, so their failures propagate to the caller.
try {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,_defaultdir+"-Dark.jpg"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_defaultdir+"-Dark.jpg",_datapath,_defaultdir+"-Dark.jpg");
 };
 } 
       catch (Exception e25) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("811862048",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,_defaultdir+"-Light.jpg"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_defaultdir+"-Light.jpg",_datapath,_defaultdir+"-Light.jpg");
 };
 } 
       catch (Exception e29) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("811862054",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"msg.png"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"msg.png",_datapath,"msg.png");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"empty.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.db",_datapath,"empty.db");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"school.db")) && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"school.db.bcp"))) { 
// A missing school database is seeded from the empty template, unless _initialdatabase can restore
// its backup.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.db",_datapath,"school.db");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"unknown.png"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download.png",_datapath,"unknown.png");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"opened.png"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"opened.png",_datapath,"opened.png");
 };
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,"closed.png"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"closed.png",_datapath,"closed.png");
 };
return "";
}
/**
 * Modal message box titled with _appname.
 */
public static String _msgboxx(anywheresoftware.b4a.BA ba, String _msg) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(_appname),ba);
return "";
}
/**
 * Modal yes/no box with the fixed title "Schools", Arabic yes and no labels and no middle button.
 * It returns the DialogResponse code that _acceptdelete and _acceptundo compare with YES.
 */
public static int _msgboxx2(anywheresoftware.b4a.BA ba, String _msg) throws Exception{
return anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Schools"),"نعم","","لا",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
}
/**
 * Opens the store's details page for the given package id through a market: VIEW intent.
 */
public static String _opengoogleplay(anywheresoftware.b4a.BA ba, String _id) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _shareintent = null;
_shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
_shareintent.Initialize(_shareintent.ACTION_VIEW,"market://details?id="+_id);
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_shareintent.getObject()));
return "";
}
/**
 * Resets every static field to its start value. The order matters: a field assigned twice keeps
 * its later value, and _brnchstring is computed from whatever _yr and _brnc hold at the moment it
 * is built.
 */
public static String _process_globals() throws Exception{
_remothosttmp = "";
_conbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lastsendeddir = "";
_lastsendedfile = "";
_stopsendconnect = false;
_contxt = "";
_verdate = "";
_docprnt = "";
_getnewbrncafterlog = false;
_typface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_remoteverdate = "";
_minimumremoteverdate = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_savecursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_si = 0L;
_basicscreenwidth = 0;
_basicscreenhegit = 0;
_infolist = new anywheresoftware.b4a.objects.collections.List();
_rgs = false;
_fld = new String[(int) (0)];
java.util.Arrays.fill(_fld,"");
_vlu = new String[(int) (0)];
java.util.Arrays.fill(_vlu,"");
_brava = false;
_reloadbill = false;
_picdic = "";
_transafterconnect = false;
_datapath = "";
_databasename = "";
_yr = "";
_usr = (int) (0);
_pd = "";
_usrname = "";
// Fixed keyboard height and, further down, a 720 x 1230 reference screen size that other modules
// can scale against.
_kheight = (int) (651);
_useserial = false;
_useexp = false;
_recdetails = "";
_oracle = false;
_access = false;
_brnchstring = _yr+("-")+_brnc;
_reportspath = "";
_localport = "";
// Name of the folder under external storage that _initialdatabase uses for _datapath.
_defaultdir = "SchoolMobile";
_flex = "";
_remotport = "";
_lines = 0;
_logaccepted = false;
_logdenied = false;
_isconnected = false;
_inputstream1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_outputstream1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_astreamslsnr = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_traned = false;
_tabelsupdated = false;
_linebusy = false;
_gexit = false;
_sendspeed = 0L;
_rcvspeed = 0L;
_tries = (int) (0);
_mypd = "";
_printedstatment = "";
_backuppath = "";
_sendcomplete = false;
_filelen = 0L;
_fileprograss = 0L;
_totalbytes = 0L;
_abwifi1 = new ABWifi();
_backuppath = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/BackUp";
_reqmanager = new dbrequestmanager();
_deviceid = "";
_note = new anywheresoftware.b4a.objects.NotificationWrapper();
_rdclink = "http://rdc-one.example:17178/rdc";
_rdclink = "http://rdc-two.example:17178/rdc";
_std = "";
_month = "";
_h_mark = "";
_brnc = "";
_scm = "SC_2021_0";
_scm2 = "TS_2021_0";
_appname = "";
_packagename = "";
_mypd = "PASSWORD_PLACEHOLDER";
_brnc = BA.NumberToString(0);
_basicscreenwidth = 720;
_basicscreenhegit = 1230;
// Timers are created here but not initialized; callers must initialize them before enabling.
_testcontimer = new anywheresoftware.b4a.objects.Timer();
_docontimer = new anywheresoftware.b4a.objects.Timer();
_timvar = (long) (0);
_waittime = (long) (0);
_serverready = false;
_connectstate = "";
_brinf = new general._branchinfo();
return "";
}
/**
 * Returns the port of the conoptions row with pcno = 1 and caches it in _remotport. First, any row
 * with a null port is written as "5003". An uninitialized cursor, no row, an empty port or a read
 * failure all return "5003".
 */
public static String _remoteport(anywheresoftware.b4a.BA ba) throws Exception{
String[] _s = null;
String[] _sv = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_s = new String[(int) (1)];
java.util.Arrays.fill(_s,"");
_sv = new String[(int) (1)];
java.util.Arrays.fill(_sv,"");
_s[(int) (0)] = "pcno";
_sv[(int) (0)] = BA.NumberToString(1);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
sqlplus._exutesql(ba,"update conoptions set port='5003' where port is null",_sql1);
_c.setObject((android.database.Cursor)(sqlplus._getrows2(ba,"conoptions",_s,_sv,_sql1).getObject()));
if (_c.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "5003";};
try {
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_remotport = _c.GetString("port");
if ((_remotport).equals("")) { 
_remotport = "5003";};
_c.Close();
return _remotport;
 }else {
_c.Close();
return "5003";
 }
 } 
       catch (Exception e17) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e17);
_c.Close();
return "5003";
 }
}
/**
 * Joins the ip, ip2, ip3 and ip4 columns of the pcno = 1 row with dots and caches the result in
 * _remothosttmp. With no row it returns "" but leaves the cache unchanged.
 */
public static String _remothost(anywheresoftware.b4a.BA ba) throws Exception{
String[] _s = null;
String[] _sv = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_s = new String[(int) (1)];
java.util.Arrays.fill(_s,"");
_sv = new String[(int) (1)];
java.util.Arrays.fill(_sv,"");
_s[(int) (0)] = "pcno";
_sv[(int) (0)] = BA.NumberToString(1);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(sqlplus._getrows2(ba,"conoptions",_s,_sv,_sql1).getObject()));
if (_c.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return _remothosttmp;};
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_remothosttmp = _c.GetString("ip")+"."+_c.GetString("ip2")+"."+_c.GetString("ip3")+"."+_c.GetString("ip4");
_c.Close();
return _remothosttmp;
 }else {
_c.Close();
return "";
 }
}
/**
 * Same lookup as _remothost but returns the pcnm column. Because it writes the same _remothosttmp
 * cache, it changes the fallback _remothost returns, and the reverse is also true.
 */
public static String _remotpc(anywheresoftware.b4a.BA ba) throws Exception{
String[] _s = null;
String[] _sv = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_s = new String[(int) (1)];
java.util.Arrays.fill(_s,"");
_sv = new String[(int) (1)];
java.util.Arrays.fill(_sv,"");
_s[(int) (0)] = "pcno";
_sv[(int) (0)] = BA.NumberToString(1);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(sqlplus._getrows2(ba,"conoptions",_s,_sv,_sql1).getObject()));
if (_c.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return _remothosttmp;};
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_remothosttmp = _c.GetString("pcnm");
_c.Close();
return _remothosttmp;
 }else {
_c.Close();
return "";
 }
}
/**
 * Moves the tag from _d to _s and leaves _d with an empty tag.
 */
public static String _replacetexttag(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.EditTextWrapper _d, anywheresoftware.b4a.objects.EditTextWrapper _s) throws Exception{
_s.setTag(_d.getTag());
_d.setTag((Object)(""));
return "";
}
/**
 * Copies dbname plus ".bcp" over the database file in _datapath under a progress dialog that
 * cannot be cancelled. The dialog is hidden on every path. The result is true only when the copy
 * succeeded; a missing backup or a failed copy gives false.
 */
public static boolean _restorelastbackup(anywheresoftware.b4a.BA ba, String _dbname) throws Exception{
boolean _r = false;
_r = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("استعادة النسخة الاحتياطية"),anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_datapath,_dbname+".bcp")==anywheresoftware.b4a.keywords.Common.True) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(_datapath,_dbname+".bcp",_datapath,_dbname);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_r = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e8) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e8);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_r = anywheresoftware.b4a.keywords.Common.False;
 };
return _r;
}
/**
 * Launches an activity by its "package/class" component string; when it cannot be started, a long
 * toast is shown instead of throwing.
 */
public static String _run(anywheresoftware.b4a.BA ba, String _target) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _res = null;
_res = new anywheresoftware.b4a.objects.IntentWrapper();
_res.Initialize("","");
_res.SetComponent(_target);
try {
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_res.getObject()));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" app not found."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Uses reflection on the ListView to set a solid divider colour and a divider height. The height
 * is passed as is, so callers supply pixels, for example DipToCurrent(1) from _formatlist.
 */
public static String _setdivider(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ListViewWrapper _xlist,int _clr,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _CD = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_xlist.getObject());
_CD = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_CD.Initialize(_clr,(int) (0));
_ref.RunMethod4("setDivider",new Object[]{(Object)(_CD.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_ref.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * Schedules the named service at wall-clock time _tab. Below Android M it uses StartServiceAtExact
 * with wake-up. From M on it builds an explicit intent to the package plus "/." plus the
 * lowercased service name, clears its action and passes it to AlarmManager.
 */
public static String _setexactandallowwhileidle(anywheresoftware.b4a.BA ba, long _tab,String _servicename) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _alarmmanager = null;
anywheresoftware.b4j.object.JavaObject _pendingintent = null;
_ph = new anywheresoftware.b4a.phone.Phone();
if (_ph.getSdkVersion()<android.os.Build.VERSION_CODES.M) { 
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(ba.processBA != null ? ba.processBA : ba,_servicename,_tab,anywheresoftware.b4a.keywords.Common.True);
 }else {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("","");
_intent.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/."+_servicename.toLowerCase());
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_intent.getObject())).RunMethod("setAction",new Object[]{anywheresoftware.b4a.keywords.Common.Null});
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_alarmmanager = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_context.RunMethod("getSystemService",new Object[]{"alarm"}));
// Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call, so a later
// call replaces the earlier alarm instead of adding one.
_pendingintent = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.app.PendingIntent").RunMethod("getService",new Object[]{_context.getObject(),1,_intent.getObject(),android.app.PendingIntent.FLAG_UPDATE_CURRENT}));
// With RTC_WAKEUP, _tab is a wall-clock time in milliseconds and the device is woken for it.
_alarmmanager.RunMethod("setExactAndAllowWhileIdle",new Object[]{android.app.AlarmManager.RTC_WAKEUP,_tab,_pendingintent.getObject()});
 };
return "";
}
/**
 * Stores an option in the style database as a delete followed by an insert, so at most one row per
 * exact name is left. Each statement has its own catch: a failed delete is logged and the insert
 * still runs. Read it back with _getoption.
 */
public static String _setoption(anywheresoftware.b4a.BA ba, String _expression,String _valueofoption) throws Exception{
try {
sqlplus._exutesql(ba," delete from Options3 where  OPTN like '"+String.valueOf(_expression).replace("'","''")+"'",stylemdl._sqlstyle);
 } 
       catch (Exception e6) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("811403271",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
sqlplus._exutesql(ba,"insert into options3 (optn,vlu) values ('"+String.valueOf(_expression).replace("'","''")+"','"+String.valueOf(_valueofoption).replace("'","''")+"')",stylemdl._sqlstyle);
 } 
       catch (Exception e12) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("811403278",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Per-user version of _setoption in _sql1. Both the delete and the insert carry the current _usr,
 * so other users' rows with the same name are kept.
 */
public static String _setoption_brnc(anywheresoftware.b4a.BA ba, String _expression,String _valueofoption) throws Exception{
try {
sqlplus._exutesql(ba," delete from Options3 where  OPTN like '"+String.valueOf(_expression).replace("'","''")+"' and usr like '"+BA.NumberToString(_usr)+"'",_sql1);
 } 
       catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("811337736",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
sqlplus._exutesql(ba,"insert into options3 (optn,vlu,usr) values ('"+String.valueOf(_expression).replace("'","''")+"','"+String.valueOf(_valueofoption).replace("'","''")+"','"+BA.NumberToString(_usr)+"')",_sql1);
 } 
       catch (Exception e12) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("811337743",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Busy-waits with DoEvents so the UI keeps processing events. The wait is capped at 5000 ms, so a
 * request for 8000 waits 5000. The loop ends only once now is past start plus _hs, so the wait is
 * slightly longer than asked.
 */
public static String _sleepx(anywheresoftware.b4a.BA ba, long _hs) throws Exception{
long _w = 0L;
if (_hs>5000) { 
_hs = (long) (5000);};
_w = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
while (!(anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_w+_hs)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Returns width/13 * _n spaces plus one more. For a 390-pixel list and _n = 1 the limit is 30, so
 * the result has 31 spaces; a limit below 1 gives a single space.
 */
public static String _spacesoflist(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.ListViewWrapper _xlist,double _n) throws Exception{
String _spacetext = "";
int _i = 0;
_spacetext = "";
{
final int step2 = 1;
final int limit2 = (int) (_xlist.getWidth()/(double)13*_n);
for (_i = (int) (1); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_spacetext = _spacetext+" ";
 }
};
return _spacetext+" ";
}
/**
 * Validates an EditText date in place. The text is first normalized by _convertdateformat and
 * written back. It is parsed when non-empty, or when the tag's NotNull entry is "1", so a required
 * empty field is parsed too. A parse failure shows an Arabic invalid-date message, reopens the
 * keyboard on the field and returns false; otherwise the result is true.
 */
public static boolean _testdate(anywheresoftware.b4a.BA ba, anywheresoftware.b4a.objects.EditTextWrapper _clr) throws Exception{
boolean _sk = false;
String _st = "";
anywheresoftware.b4a.objects.IME _ime = null;
_sk = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_st = sqlplus._splithashtag(ba,BA.ObjectToString(_clr.getTag()),"NotNull");
_clr.setText(BA.ObjectToCharSequence(_convertdateformat(ba,_clr.getText())));
if (_clr.getText().equals("") == false || (_st).equals("1")) { 
try {
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_clr.getText());
 } 
       catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("تاريخ غير صالح"),BA.ObjectToCharSequence(_appname),ba);
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.ShowKeyboard((android.view.View)(_clr.getObject()));
_sk = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return _sk;
}
/**
 * Reads the column named _expression from the OptionsAndroid row where Nom = 1 in the style
 * database, through _cdbl, so "true" gives -1. If the read fails, the default _tipofoption is
 * parsed instead, and it must be numeric, because that parse is outside the try.
 */
public static double _testoption(anywheresoftware.b4a.BA ba, String _expression,String _tipofoption) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(sqlplus._getrowsbysql(ba,"select *   from OptionsAndroid where Nom =1",stylemdl._sqlstyle).getObject()));
try {
_c.setPosition((int) (0));
_tipofoption = BA.NumberToString(_cdbl(ba,_c.GetString(_expression)));
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
 };
_c.Close();
return (double)(Double.parseDouble(_tipofoption));
}
/**
 * Text colour from the menutextcolor option, with black as the default. The stored value must be a
 * whole colour number, because it is parsed here without a catch.
 */
public static int _textcolor(anywheresoftware.b4a.BA ba) throws Exception{
return (int) (Double.parseDouble(_getoption(ba,"menutextcolor",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black))));
}
/**
 * Builds a small JPEG thumbnail in three steps. The decoded image is written at quality 70 to
 * Thumbnail.jpg in the internal cache. It is reloaded scaled to fit 128 x 128 dip with its aspect
 * ratio kept, and then encoded again by _bitmaptobytes. Concurrent calls share that one cache
 * file.
 */
public static byte[] _thumbnailfrombytes(anywheresoftware.b4a.BA ba, byte[] _bb) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mb = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mybitmap = null;
byte[] _bi = null;
anywheresoftware.b4a.keywords.Common.LogImpl("813762562","Thumbnail FromBytes "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
_mb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mb = _bytestobitmap(ba,_bb);
// Bytes that do not decode were logged by _bytestobitmap, and Null is passed on.
if (_mb== null) { 
return null;};
anywheresoftware.b4a.keywords.Common.LogImpl("813762567","Bitmap Size "+BA.NumberToString(_mb.getWidth())+" x "+BA.NumberToString(_mb.getHeight()),0);
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outstream.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"Thumbnail.jpg",anywheresoftware.b4a.keywords.Common.False).getObject()));
_mb.WriteToStream((java.io.OutputStream)(_outstream.getObject()),(int) (70),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_outstream.Close();
_mybitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mybitmap = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"Thumbnail.jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)),anywheresoftware.b4a.keywords.Common.True);
_bi = _bitmaptobytes(ba,_mybitmap);
anywheresoftware.b4a.keywords.Common.LogImpl("813762580","Thumbnail FromBytes Ready "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
return _bi;
}
/**
 * Next whole-minute boundary after now. Example: now = 90,500 ms gives next = 150,500, and 150,500
 * - 30,500 = 120,000. When now is already on a boundary, the result is a full minute later, so it
 * always lies in (now, now + one minute].
 */
public static long _timetonextminute(anywheresoftware.b4a.BA ba) throws Exception{
long _next = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+1*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute;
return _next-(_next%anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
}
/**
 * Converts a local amount _t into the foreign amount shown in _ctxt using the rate _clrate. A zero
 * or non-numeric rate is reset to 1, both in the rate box and locally. _ctxt is rewritten as a
 * clean number and recomputed only when _ctxt times the rate no longer gives _t. Example: _t
 * "1,000", rate "4", _ctxt "200": 200 * 4 = 800 differs from 1000, so _ctxt becomes 1000 / 4 =
 * 250.
 */
public static String _toaliencurrency(anywheresoftware.b4a.BA ba, String _t,anywheresoftware.b4a.objects.EditTextWrapper _ctxt,String _clrate,anywheresoftware.b4a.objects.EditTextWrapper _cclrate) throws Exception{
if (_cdbl(ba,_clrate)==0) { 
_cclrate.setText(BA.ObjectToCharSequence(Integer.valueOf(1)));
_clrate = BA.NumberToString(1);};
_t = BA.NumberToString(_cdbl(ba,_t));
if ((_t).equals("")) { 
return "";};
if ((_clrate).equals("")) { 
return "";};
_ctxt.setText(BA.ObjectToCharSequence(Double.valueOf(_cdbl(ba,_ctxt.getText()))));
// Both sides go through NumberToString, so the comparison uses the same number formatting on each
// side.
if ((_t).equals(BA.NumberToString(Double.parseDouble(_ctxt.getText())*Double.parseDouble(_clrate))) == false) { 
try {
_ctxt.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(_t)/(double)Double.parseDouble(_clrate))));
 } 
       catch (Exception e10) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e10);
_ctxt.setText(BA.ObjectToCharSequence(_t));
_ctxt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String _toarabicnum(anywheresoftware.b4a.BA ba, String _t) throws Exception{
int _i = 0;
String _s1 = "";
int _asc1 = 0;
String _t1 = "";
_i = 0;
_s1 = "";
_asc1 = 0;
_t1 = "";
// converts Arabic-Indic digits (U+0660..U+0669) to ASCII digits
{
final int step4 = 1;
final int limit4 = (int) (_t.length()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_s1 = _t.substring(_i,(int) (_i+1));
_asc1 = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_s1));
// Codes 1632 to 1641 map to digits 0 to 9 by subtraction, so "١٢.٥" becomes "12.5"; other
// characters are copied unchanged.
if (_asc1>=1632 && _asc1<=1641) { 
_t1 = _t1+BA.NumberToString((_asc1-1632));
 }else if(_asc1==46) { 
_t1 = _t1+".";
 }else {
_t1 = _t1+_s1;
 };
 }
};
return _t1;
}
/**
 * Writes each character as its decimal code followed by "+", so "Hi" becomes "72+105+", the form
 * _chr2 decodes. Empty input gives "".
 */
public static String _toasci(anywheresoftware.b4a.BA ba, String _asc) throws Exception{
String _s1 = "";
int _i = 0;
_s1 = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_asc.length()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_s1 = _s1+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Asc(_asc.charAt(_i)))+"+";
 }
};
return _s1;
}
/**
 * Inverse of _toaliencurrency: writes _t times the rate into _ctxt, so 250 at rate 4 gives 1000. A
 * zero rate is reset to 1 in the same way. If the multiplication fails, _t is shown unchanged and
 * the box is enabled.
 */
public static String _tolocalcurrency(anywheresoftware.b4a.BA ba, String _t,anywheresoftware.b4a.objects.EditTextWrapper _ctxt,String _clrate,anywheresoftware.b4a.objects.EditTextWrapper _cclrate) throws Exception{
if (_cdbl(ba,_clrate)==0) { 
_cclrate.setText(BA.ObjectToCharSequence(Integer.valueOf(1)));
_clrate = BA.NumberToString(1);};
_t = BA.NumberToString(_cdbl(ba,_t));
if ((_t).equals("")) { 
return "";};
if ((_clrate).equals("")) { 
return "";};
try {
_ctxt.setText(BA.ObjectToCharSequence(Double.valueOf(Double.parseDouble(_t)*Double.parseDouble(_clrate))));
 } 
       catch (Exception e6) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e6);
_ctxt.setText(BA.ObjectToCharSequence(_t));
_ctxt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Keeps only the characters that parse as a number on their own, so "A-12 b3" becomes "123"; signs
 * and separators are dropped.
 */
public static String _tonumber(anywheresoftware.b4a.BA ba, String _t) throws Exception{
int _i = 0;
String _s1 = "";
_i = 0;
_s1 = "";
String _t1 = "";
{
final int step4 = 1;
final int limit4 = (int) (_t.length()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_s1 = BA.ObjectToString(_t.charAt(_i));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_s1)) { 
_t1 = _t1+_s1;};
 }
};
return _t1;
}
/**
 * Opens the URL in a browser.
 */
public static String _webshow(anywheresoftware.b4a.BA ba, String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
// Forces the stock browser component where it is installed; elsewhere the system chooses one.
_i.SetComponent("com.android.browser/.BrowserActivity");
// When no activity resolves for that component, the intent is rebuilt without it so that any VIEW
// handler can open the URL.
if ((_finddefaultapp(ba,_i)).equals("")) { 
_i.Initialize("android.intent.action.VIEW",_url);};
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_i.getObject()));
return "";
}
/**
 * Writes the text in _toasci form followed by the "%@$" marker as one line in the file at the
 * external storage root. The file is opened for append, so earlier lines are kept unless _folder
 * is true and the file existed; in that case it is deleted first.
 */
public static String _wriestringtofile(anywheresoftware.b4a.BA ba, String _text,String _tofilename,boolean _folder) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _bw = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_tofilename) && _folder==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_tofilename);};
_bw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_bw.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_tofilename,anywheresoftware.b4a.keywords.Common.True).getObject()));
_bw.WriteLine(_toasci(ba,_text)+"%@$");
_bw.Close();
return "";
}

/**
 * Branch details returned by _branch_inf and held in _brinf. Initialize sets every text field to
 * "" and marks the record initialized; toString gives B4A's generic field listing.
 */
public static class _branchinfo {
    public String BranchAdd;
    public String BranchName;
    public String Fax;
    public boolean IsInitialized;
    public String Other;
    public String Tel;

    public void Initialize() {
        IsInitialized = true;
        BranchName = "";
        BranchAdd = "";
        Tel = "";
        Fax = "";
        Other = "";
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}
}
