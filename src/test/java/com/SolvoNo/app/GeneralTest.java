/*
 * Exercises the subs of the `general` module inside the running app. Each test reads results back
 * through helpers inherited from AppTest (column, press, answer, lastDialog, settle) and through
 * Robolectric shadows: started intents, scheduled alarms and lines logged under the "B4A" tag.
 * Several tests set static fields on general (_usr, _yr, _verdate, _rdclink) just before calling
 * the sub that reads them. Reordering those steps changes what the sub sees. Files are checked
 * under general._datapath, and options under stylemdl._sqlstyle.
 */
package com.SolvoNo.app;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import rdcstub.RdcServer;

/** general's subs, after main2 has run general._initialdatabase. */
public class GeneralTest extends AppTest {
	/**
	 * Builds an initialized EditTextWrapper holding value, for subs that read or rewrite a text
	 * box. Initialize comes before setText so the wrapper holds a view.
	 */
	private EditTextWrapper text(String value) {
		EditTextWrapper e = new EditTextWrapper();
		e.Initialize(ba, "");
		e.setText(value);
		return e;
	}

	/**
	 * Scans every captured "B4A" line, not only the latest, so a match from earlier in the same
	 * test also counts.
	 */
	private static boolean logged(String part) {
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains(part));
	}

	/**
	 * Each call consumes one intent from the application's started-activity queue, so intents must
	 * be read in the order the subs started them.
	 */
	private Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void databaseStartsUpFromTheAssets() throws Exception {
		for (String f : new String[] {"school.db", "Style.db", "VerInfo.inf", "VerInfo.txt", "empty.db", "msg.png", "unknown.png", "opened.png", "closed.png", "SchoolMobile-Dark.jpg", "SchoolMobile-Light.jpg"})
			assertTrue(f, new File(general._datapath, f).exists());
		// The count is 5 only if all five tables exist.
		assertEquals("5", column("select count(*) from sqlite_master where name in ('stdlogs', 'alerts', 'Options3', 'conoptions', 'Branch')"));
		assertEquals("100", column(stylemdl._sqlstyle, "select TextSz from OptionsAndroid"));
		// A second call on an already prepared data path still reports success.
		assertTrue(general._initialdatabase(ba));
		// No old.db.bcp exists yet, so there is nothing to restore and the sub returns false.
		assertFalse(general._restorelastbackup(ba, "old.db"));
		Files.write(new File(general._datapath, "old.db.bcp").toPath(), new byte[] {1, 2});
		// With a two-byte backup present, restoring copies it over old.db, which the length 2 on
		// the next line proves.
		assertTrue(general._restorelastbackup(ba, "old.db"));
		assertEquals(2, new File(general._datapath, "old.db").length());
		File target = new File(general._datapath, "copies");
		// Copying the "sub" folder of Reports into copies must create copies/sub.
		general._dircopy(ba, "sub", general._datapath + "/Reports", target.getPath());
		assertTrue(new File(target, "sub").isDirectory());
	}

	@Test
	public void aMissingSchoolDatabaseIsRestoredFromItsBackup() throws Exception {
		saveStudent("101");
		// Closes the open connection first, so the file can be copied and deleted.
		general._sql1.getObject().close();
		File db = new File(general._datapath, "school.db");
		Files.copy(db.toPath(), new File(general._datapath, "school.db.bcp").toPath());
		// school.db is gone but school.db.bcp holds student 101, so _initialdatabase must restore
		// it, and the row comes back.
		assertTrue(db.delete());
		assertTrue(general._initialdatabase(ba));
		assertEquals("101", column("select std from stdlogs"));
	}

	@Test
	public void styleDatabaseOutlivesTheProcessAndIsCopiedOncePerVersion() throws Exception {
		general._setoption(ba, "ShowDropDown", "True");
		// Snapshot of every Style row, ordered so that the comparison after the reopen is stable.
		String style = column(stylemdl._sqlstyle, "select Viw || Info from Style order by Viw");
		press("طباعة");
		openHome();
		assertEquals("True", general._getoption(ba, "ShowDropDown", "False"));
		assertEquals(style, column(stylemdl._sqlstyle, "select Viw || Info from Style order by Viw"));
		assertEquals("طباعة", ae._getviewbackup("case"));
		// A later _verdate makes _makebasicfiles copy the basic files again, which resets
		// ShowDropDown to False. The second call with the same _verdate copies nothing, so True
		// survives.
		general._verdate = "01/01/2030";
		general._makebasicfiles(ba);
		assertEquals("False", general._getoption(ba, "ShowDropDown", "False"));
		general._setoption(ba, "ShowDropDown", "True");
		general._makebasicfiles(ba);
		assertEquals("True", general._getoption(ba, "ShowDropDown", "False"));
	}

	@Test
	public void optionsAreStoredAndReadBack() throws Exception {
		assertEquals("False", general._getoption(ba, "ShowDropDown", "False"));
		general._setoption(ba, "ShowDropDown", "True");
		// Setting the same key twice must still leave one Options3 row.
		general._setoption(ba, "ShowDropDown", "True");
		assertEquals("True", general._getoption(ba, "ShowDropDown", "False"));
		assertEquals("1", column(stylemdl._sqlstyle, "select count(*) from Options3"));
		// Branch options are kept per _usr. A key containing a quote is stored under user 3 and is
		// not seen by user 4, which gets the default "0".
		general._usr = 3;
		general._setoption_brnc(ba, "it's", "1");
		assertEquals("1", general._getoption_brnc(ba, "it's", "0"));
		general._usr = 4;
		assertEquals("0", general._getoption_brnc(ba, "it's", "0"));
		// _testoption returns the stored TextSz (100) as a number, and falls back to the given
		// default (5) for a missing option.
		assertEquals(100, general._testoption(ba, "TextSz", "5"), 0);
		assertEquals(5, general._testoption(ba, "Nope", "5"), 0);
		// Black is returned until a menutextcolor option is stored.
		assertEquals(Common.Colors.Black, general._textcolor(ba));
		general._setoption(ba, "menutextcolor", String.valueOf(Common.Colors.Red));
		assertEquals(Common.Colors.Red, general._textcolor(ba));
	}

	@Test
	public void conversions() throws Exception {
		// Only the digits survive: "-12.5" gives "125", with no sign and no point.
		assertEquals("125", general._tonumber(ba, "-12.5"));
		// Arabic-Indic digits become Western digits, and the point is kept.
		assertEquals("123.5", general._toarabicnum(ba, "١٢٣.٥"));
		assertEquals("True", general._booltostr(ba, true));
		EditTextWrapper a = text(""), b = text("");
		a.setTag("Field=x#");
		// The tag moves from a to b, leaving a's tag empty.
		general._replacetexttag(ba, a, b);
		assertEquals("", a.getTag());
		assertEquals("Field=x#", b.getTag());
		// The second call, with false, adds to the file instead of replacing it. Each line is the
		// _toasci form of the text, then "%@$" and a newline, in the external root folder.
		general._wriestringtofile(ba, "Hi", "f.txt", true);
		general._wriestringtofile(ba, "Yo", "f.txt", false);
		assertEquals("72+105+%@$\n89+111+%@$\n", new String(Files.readAllBytes(new File(Common.File.getDirRootExternal(), "f.txt").toPath())));
	}

	@Test
	public void cdblAndCboolEdgeCases() throws Exception {
		// Empty and null give 0, "TRUE" gives -1, and non-numeric text gives 0. In "1,250.5%" the
		// comma and percent sign are dropped, giving 1250.5.
		assertEquals(0, general._cdbl(ba, ""), 0);
		assertEquals(0, general._cdbl(ba, null), 0);
		assertEquals(-1, general._cdbl(ba, "TRUE"), 0);
		assertEquals(1250.5, general._cdbl(ba, "1,250.5%"), 0);
		assertEquals(0, general._cdbl(ba, "abc"), 0);
		// "0" and "FALSE" both read as false.
		assertFalse(general._cbool(ba, "0"));
		assertFalse(general._cbool(ba, "FALSE"));
		assertTrue(general._cbool(ba, ""));
	}

	@Test
	public void chr2DecodesToasciAndStopsAtABadCode() throws Exception {
		// Each character becomes its code followed by "+": "Hi" gives "72+105+".
		assertEquals("72+105+", general._toasci(ba, "Hi"));
		assertEquals("سلام", general._chr2(ba, general._toasci(ba, "سلام")));
		// A code without a trailing "+" is dropped ("72+105" gives "H"). Decoding also stops at
		// the first non-number ("72+x+105+" gives "H"). Text with no "+" comes back unchanged.
		assertEquals("H", general._chr2(ba, "72+105"));
		assertEquals("H", general._chr2(ba, "72+x+105+"));
		assertEquals("abc", general._chr2(ba, "abc"));
	}

	@Test
	public void datesConvertAndValidate() throws Exception {
		// A date-time in year-month-day order becomes day/month/year. A date with no time part is
		// returned as it is.
		assertEquals("12/05/2024", general._convertdateformat(ba, "2024-05-12 10:00:00"));
		assertEquals("2024-05-12", general._convertdateformat(ba, "2024-05-12"));
		assertTrue(general._isdate(ba, "12/05/2024"));
		assertFalse(general._isdate(ba, ""));
		assertFalse(general._isdate(ba, "soon"));
		// _yr supplies the year. With true the call returns false; with false, "12/05" is
		// completed to "12/05/2024".
		general._yr = "2024";
		EditTextWrapper d = text("12/05");
		assertFalse(general._addyeartodate(ba, d, true));
		assertTrue(general._addyeartodate(ba, d, false));
		assertEquals("12/05/2024", d.getText());
		// An empty box is accepted. "1/2" is rejected, with the invalid-date message shown in a
		// dialog.
		assertTrue(general._addyeartodate(ba, text(""), false));
		assertFalse(general._addyeartodate(ba, text("1/2"), false));
		assertEquals("تاريخ غير صالح", lastDialog());
	}

	@Test
	public void nextMinuteIsAWholeMinuteAhead() throws Exception {
		long now = System.currentTimeMillis();
		long next = general._timetonextminute(ba);
		// The result must fall exactly on a minute boundary. It must also be later than now and at
		// most one minute ahead, plus a second of slack for time spent between reading now and the
		// call.
		assertEquals(0, next % 60000);
		assertTrue(next > now && next <= now + 60000 + 1000);
	}

	@Test
	public void currencyConversions() throws Exception {
		EditTextWrapper local = text(""), alien = text(""), rate = text("");
		// 100 at rate 1.5 gives 150 local, and 150 at rate 1.5 gives back 100.
		general._tolocalcurrency(ba, "100", local, "1.5", rate);
		assertEquals("150", local.getText());
		general._toaliencurrency(ba, "150", alien, "1.5", rate);
		assertEquals("100", alien.getText());
		// A rate of "0" is replaced by 1 in the rate box, so 151 converts to 151 rather than
		// dividing by zero.
		general._toaliencurrency(ba, "151", alien, "0", rate);
		assertEquals("1", rate.getText());
		assertEquals("151", alien.getText());
	}

	@Test
	public void docHashByType() throws Exception {
		// Each known document type maps to a fixed "key=value#" string naming its layout, quantity
		// direction and client table; any other type gives "".
		assertEquals("LyOut=Sale_bill#DocType=مردود مشتروات#QntIn=0#Clinttb=dealers#ClintNo=DlrNo#ClintNm=DlrName#", general._getdochash(ba, "مردود مشتروات"));
		assertEquals("LyOut=GetStr#DocType=توريد مخزني#QntIn=1#Clinttb=indx5#ClintNo=level5#ClintNm=name#", general._getdochash(ba, "توريد مخزني"));
		assertEquals("", general._getdochash(ba, "other"));
	}

	@Test
	public void remoteSettingsAndBranch() throws Exception {
		// With no conoptions row, the port defaults to "5003", the host is empty, and the branch
		// name is the default one.
		assertEquals("5003", general._remoteport(ba));
		assertEquals("", general._remothost(ba));
		assertEquals("اسم المنشأة", general._branch_inf(ba).BranchName);
		general._sql1.ExecNonQuery("insert into conoptions (pcno, pcnm, ip, ip2, ip3, ip4) values (1, 'PC1', '127', '0', '0', '1')");
		assertEquals("5003", general._remoteport(ba));
		assertEquals("5003", column("select port from conoptions"));
		general._sql1.ExecNonQuery("update conoptions set port = '6000'");
		assertEquals("6000", general._remoteport(ba));
		assertEquals("127.0.0.1", general._remothost(ba));
		assertEquals("PC1", general._remotpc(ba));
		// A Branch row overrides the default branch name.
		general._sql1.ExecNonQuery("insert into Branch values ('مدرسة', 'شارع', '1', '2', '3')");
		assertEquals("مدرسة", general._branch_inf(ba).BranchName);
	}

	@Test
	public void commandsAndRequests() throws Exception {
		dbrequestmanager._dbcommand c = general._createcommand(ba, "Get_Alerts", new Object[] {"101", 0});
		assertEquals("Get_Alerts", c.Name);
		// After the given parameters, _createcommand always appends "", "", "SC_2021_0" and
		// "TS_2021_0". With null parameters, only those four remain.
		assertEquals(java.util.Arrays.asList("101", 0, "", "", "SC_2021_0", "TS_2021_0"), java.util.Arrays.asList(c.Parameters));
		assertEquals(4, general._createcommand(ba, "x", null).Parameters.length);
		// The server is closed by try-with-resources when the test ends. _rdclink points requests
		// at it.
		try (RdcServer server = new RdcServer()) {
			general._rdclink = server.link();
			httpjob j = general._createrequest(ba, main2.getObject())._executequery(c, 0, null);
			// The HTTP job completes asynchronously; settle waits for it before _success is read.
			settle();
			assertTrue(j._success);
			// _jobdone logs the result's column and row counts and leaves the job's _response
			// null. An unknown command is logged as an error instead.
			general._jobdone(ba, j);
			assertTrue(logged("Columns: 6, Rows: 2"));
			assertNull(j._response);
			j = general._createrequest(ba, main2.getObject())._executequery(general._createcommand(ba, "Nope", null), 0, null);
			settle();
			general._jobdone(ba, j);
			assertTrue(logged("Error: Command not found: Nope"));
		}
	}

	@Test
	public void dialogsAnswerYesOrNo() throws Exception {
		// Sets the button the next dialog is answered with, before the sub that opens the dialog
		// runs.
		answer(BUTTON_POSITIVE);
		assertTrue(general._acceptdelete(ba));
		answer(BUTTON_NEGATIVE);
		assertFalse(general._acceptundo(ba));
		assertEquals(Common.DialogResponse.CANCEL, general._msgboxx2(ba, "?"));
		general._msgboxx(ba, "hello");
		assertEquals("hello", lastDialog());
	}

	@Test
	public void intents() throws Exception {
		general._opengoogleplay(ba, "com.x");
		assertEquals("market://details?id=com.x", nextStarted().getDataString());
		// The "package/.Class" shorthand is expanded to the full class name.
		general._run(ba, "com.other/.Main");
		assertEquals("com.other.Main", nextStarted().getComponent().getClassName());
		IntentWrapper view = new IntentWrapper();
		view.Initialize(Intent.ACTION_VIEW, "https://school.example/");
		// Nothing resolves the view intent yet, so the result is "". After a ResolveInfo for it is
		// registered, its package is returned.
		assertEquals("", general._finddefaultapp(ba, view));
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "com.viewer";
		ri.activityInfo.name = "com.viewer.Main";
		ri.activityInfo.applicationInfo = new ApplicationInfo();
		ri.activityInfo.applicationInfo.packageName = "com.viewer";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view.getObject(), ri);
		assertEquals("com.viewer", general._finddefaultapp(ba, view));
		// From here, starting an intent that no activity handles fails. _webshow's plain intent
		// resolves to the registered viewer, so it carries no component.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		general._webshow(ba, "https://school.example/");
		Intent page = nextStarted();
		assertEquals("https://school.example/", page.getDataString());
		assertNull(page.getComponent());
		android.content.ComponentName browser = new android.content.ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
		android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("https");
		// Once a browser activity with an https filter exists, _webshow targets that browser
		// explicitly.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
		general._webshow(ba, "https://school.example/");
		assertEquals("com.android.browser", nextStarted().getComponent().getPackageName());
		// The alarm set for 180000 ms must start the alertsservice class.
		general._setexactandallowwhileidle(ba, 180000, "AlertsService");
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		assertEquals(alertsservice.class.getName(), shadowOf(shadowOf(am).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
		// _exitapp finishes the passed activity and sets _gexit.
		general._exitapp(ba, home._activity);
		assertTrue(home.isFinishing());
		assertTrue(general._gexit);
	}

	@Test
	public void imagesToBytesFilesAndThumbnails() throws Exception {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
		// A 300x200 bitmap survives the byte round trip with its width of 300.
		byte[] bytes = general._bitmaptobytes(ba, b);
		assertEquals(300, general._bytestobitmap(ba, bytes).getWidth());
		// The name gets ".jpg" and is written under _datapath.
		general._bitmaptofile(ba, bytes, "pic");
		assertTrue(new File(general._datapath, "pic.jpg").length() > 0);
		// The thumbnail of the 300-wide image is 256 wide. Bytes that are not an image decode to
		// null.
		assertEquals(256, general._bytestobitmap(ba, general._thumbnailfrombytes(ba, bytes)).getWidth());
		assertNull(general._bytestobitmap(ba, new byte[] {1, 2, 3}));
	}

	@Test
	public void listsAndDevice() throws Exception {
		ListViewWrapper lv = new ListViewWrapper();
		lv.Initialize(ba, "lv");
		// _formatlist sets an item height of 100, an image top of 40 and a divider height of 2.
		general._formatlist(ba, lv);
		assertEquals(100, lv.getTwoLinesLayout().getItemHeight());
		assertEquals(40, lv.getTwoLinesAndBitmap().ImageView.getTop());
		assertEquals(2, lv.getObject().getDividerHeight());
		// At width 260, one list line of spaces is 21 characters.
		lv.setWidth(260);
		assertEquals(21, general._spacesoflist(ba, lv, 1).length());
		// The device id is the model with spaces turned into underscores, then "_" and more
		// characters, with no spaces anywhere.
		assertFalse(general._getdeviceid(ba).contains(" "));
		assertTrue(general._getdeviceid(ba).startsWith(android.os.Build.MODEL.replace(" ", "_") + "_"));
		long t = System.currentTimeMillis();
		// _sleepx blocks the calling thread for at least the given 20 ms.
		general._sleepx(ba, 20);
		assertTrue(System.currentTimeMillis() - t >= 20);
	}
}
