// The start (not a test; left out of the test run): runs the app under Robolectric, playing Android's part
// and no more. It launches main, follows what the app starts (main2, alertsservice, the alarm's next run, a
// notification's tap), with the remote data server stand-in from stubs/server on 127.0.0.1, and prints what
// the app did. Run it with: mvn -q test -Dtest=StartApp [-Dstudent=101]
package com.SolvoNo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import rdcstub.RdcServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Walks through one user session and prints each step: save, duplicate add, undo and search,
	 * the alarm and its notifications, then a process restart and a delete. Steps share the main2
	 * instance and panel, which are rebuilt after the restart.
	 */
	@Test
	public void start() throws Exception {
		dalvik.system.CloseGuard.setReporter((message, allocationSite) -> { }); // the app leaves its cursors to the collector, as B4A apps do
		// The server is closed when the walk ends, even if a step throws.
		try (RdcServer server = new RdcServer()) {
			say("Android launches main");
			// setup takes main through create, start and resume, and main then starts main2.
			Robolectric.buildActivity(main.class).setup();
			general._rdclink = server.link();
			say("remote data server stand-in at " + general._rdclink);
			Intent next = shadowOf(app).getNextStartedActivity();
			say("main started " + next.getComponent().getShortClassName());
			// main2 is built from the exact intent main started, so it gets whatever main put into
			// it.
			main2 home = Robolectric.buildActivity(main2.class, next).setup().get();
			say("main2's form (title " + home.getTitle() + "), styled by activityelements:");
			say("  the activity holds " + home._activity.getNumberOfViews() + " view(s): " + home._activity.getObject().getChildAt(0).getClass().getSimpleName() + ", whose panel holds:");
			ViewGroup panel = home._ae._scroll.getPanel().getObject();
			for (int i = 0; i < panel.getChildCount(); i++)
				describe(panel.getChildAt(i));
			// main2's started service is run here, before any user step, so its alarm exists when
			// it is read below.
			runService("main2 started", shadowOf(app).getNextStartedService());

			// Student number from -Dstudent, 101 if not given.
			String student = System.getProperty("student", "101");
			say("the user types student number " + student + " and presses حفظ (save)");
			home._txtstd.setText(student);
			click(panel, "حفظ");
			say("  toast: " + ShadowToast.getTextOfLatestToast());
			say("  stdlogs (std | Trans): " + rows("select std, Trans from stdlogs"));
			say("the user presses اضافة (add), types " + student + " again and presses حفظ");
			click(panel, "اضافة");
			home._txtstd.setText(student);
			click(panel, "حفظ");
			// The second save of the same number raises a dialog, printed here.
			say("  dialog: " + AppTest.lastDialog());
			say("  stdlogs: " + rows("select std from stdlogs"));
			say("the user presses تراجع (undo), types " + student + " and presses بحث (search)");
			click(panel, "تراجع");
			home._txtstd.setText(student);
			click(panel, "بحث");
			say("  the form shows student number \"" + home._txtstd.getText() + "\", status image " + (home._ae._transimage.getVisible() ? "shown" : "hidden"));

			// Reads the alarm the services have scheduled. The remainder printed next shows
			// whether its time falls on a whole minute.
			ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
			say("exact alarm at " + new java.util.Date(alarm.getTriggerAtMs()) + " (" + alarm.getTriggerAtMs() % 60000 + " ms past the minute)");
			runService("the alarm fired and started", shadowOf(alarm.operation).getSavedIntent());
			say("alerts: " + rows("select nom, dt, fromstd, tostd, msg, keyx, checked, Alerted from alerts order by keyx"));
			// Keeps the first notification, to be tapped after the restart.
			Notification first = null;
			for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
				say("notification: " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " (tap opens " + shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName() + ")");
				first = first == null ? n : first;
			}
			say("the user presses طباعة (print), which keeps a snapshot of the screen");
			click(panel, "طباعة");
			// The panel layout is captured before the process ends, for comparison after the
			// restart.
			String layout = AppTest.layout(panel);
			say("Android ends the app's process");
			AppTest.newProcess();
			if (first != null) {
				say("the user taps a notification");
				// Opens alertsact from the intent stored in the tapped notification. Each list
				// item is an Object[] whose elements 1 and 2 are printed.
				alertsact list = Robolectric.buildActivity(alertsact.class, shadowOf(first.contentIntent).getSavedIntent()).setup().get();
				for (int i = 0; i < list._lstalerts.getObject().getAdapter().getCount(); i++) {
					Object[] item = (Object[]) list._lstalerts.getObject().getAdapter().getItem(i);
					say("alertsact row " + i + ": " + item[1] + " | " + item[2]);
				}
			}
			say("the user starts the app again");
			// A fresh launch goes through main again, and main2 comes from the intent main starts.
			Robolectric.buildActivity(main.class).setup();
			home = Robolectric.buildActivity(main2.class, shadowOf(app).getNextStartedActivity()).setup().get();
			panel = home._ae._scroll.getPanel().getObject();
			String again = AppTest.layout(panel);
			say("  main2's form views " + (layout.equals(again) ? "are where they were" : "moved: " + again) + "; stored layout rows: "
					+ AppTest.column(stylemdl._sqlstyle, "select count(*) from Style") + "; snapshot kept for: " + home._ae._getviewbackup("case"));
			say("the user types " + student + ", presses حذف (delete) and answers نعم (yes)");
			home._txtstd.setText(student);
			// The answer is set before the click, because the confirmation dialog opens during the
			// click.
			AppTest.answer(android.content.DialogInterface.BUTTON_POSITIVE);
			click(panel, "حذف");
			say("  dialog: " + AppTest.lastDialog());
			say("  toast: " + ShadowToast.getTextOfLatestToast());
			say("  stdlogs: " + rows("select std from stdlogs"));
		}
	}

	/**
	 * Always builds alertsservice from the intent; the intent's component is only printed. The log
	 * is cleared before and after, so only this service's lines show, without those starting with
	 * "**".
	 */
	private void runService(String who, Intent intent) throws InterruptedException {
		say(who + " " + intent.getComponent().getShortClassName());
		ShadowLog.clear();
		// Flags 0 and start id 1; settle then waits for the work the service started.
		Robolectric.buildService(alertsservice.class, intent).create().startCommand(0, 1);
		AppTest.settle();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			if (!item.msg.startsWith("**"))
				say("  log: " + item.msg);
		ShadowLog.clear();
	}

	/**
	 * A disabled button is reported and not clicked. Idling the main looper runs whatever the
	 * click posted, such as dialogs and toasts.
	 */
	private static void click(ViewGroup panel, String caption) {
		Button b = AppTest.button(panel, caption);
		if (!b.isEnabled())
			say("  (" + caption + " is disabled)");
		else
			b.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the query on general._sql1's database. Each row goes on its own indented line, with
	 * columns separated by " | ". A result with no rows prints "(none)".
	 */
	private static String rows(String query) {
		StringBuilder sb = new StringBuilder();
		android.database.Cursor c = general._sql1.getObject().rawQuery(query, null);
		while (c.moveToNext()) {
			sb.append("\n    ");
			for (int i = 0; i < c.getColumnCount(); i++)
				sb.append(i > 0 ? " | " : "").append(c.getString(i));
		}
		c.close();
		return sb.length() == 0 ? "(none)" : sb.toString();
	}

	/**
	 * Expects AbsoluteLayout.LayoutParams, as the panel's children have. Any other layout params
	 * make the cast throw.
	 */
	private static void describe(View v) {
		android.widget.AbsoluteLayout.LayoutParams lp = (android.widget.AbsoluteLayout.LayoutParams) v.getLayoutParams();
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\" text size " + ((TextView) v).getTextSize() + " px" : "";
		say("  " + v.getClass().getSimpleName() + text + " at " + lp.x + "," + lp.y + " size " + lp.width + "x" + lp.height
				+ (v.getVisibility() == View.VISIBLE ? "" : " hidden") + (v.isEnabled() ? "" : " disabled") + ", tag " + v.getTag());
	}

	private static void say(String s) {
		System.out.println(s);
	}
}
