/*
 * Base for the app's Robolectric tests. Before each test it resets the modules' process-wide
 * statics and builds main2, keeping the screen, its activityelements form and its BA. Helpers find
 * the form's buttons in the scroll panel by caption, press them and idle the main looper, and
 * answer the next dialog. Others read query results as comma-joined text, describe view positions
 * and wait in settle for background http work.
 */
package com.SolvoNo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import anywheresoftware.b4a.BA;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opens main2 in a fresh process, as the app does, and gives the tests its form. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected main2 home;
	protected activityelements ae;
	protected BA ba;

	/** A new process: the modules' statics as Android starts them. */
	protected static void newProcess() {
		// Clearing processGlobalsRun and each screen's processBA makes the next onCreate rebuild
		// them as in a process that has just started.
		main.processGlobalsRun = false;
		main2.processBA = null;
		main2.mostCurrent = null;
		alertsact.processBA = null;
		alertsservice.processBA = null;
	}

	@Before
	public void openHome() {
		dalvik.system.CloseGuard.setReporter((message, allocationSite) -> { }); // the app leaves its cursors to the collector, as B4A apps do
		newProcess();
		// setup takes main2 through create, start and resume, so the database is open, the form is
		// built and the service has been asked to start.
		home = Robolectric.buildActivity(main2.class).setup().get();
		ae = home._ae;
		ba = home.activityBA;
	}

	/** The next dialog is answered with this button, as a user would. */
	protected static void answer(final int button) {
		// Posted to the main looper so the click runs once the dialog shown by the next action
		// exists; call it before the action that opens the dialog.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	protected static String lastDialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}

	protected ViewGroup panel() {
		return ae._scroll.getPanel().getObject();
	}

	protected Button button(String caption) {
		return button(panel(), caption);
	}

	protected static Button button(ViewGroup panel, String caption) {
		for (int i = 0; i < panel.getChildCount(); i++)
			if (panel.getChildAt(i) instanceof Button && ((Button) panel.getChildAt(i)).getText().toString().equals(caption))
				return (Button) panel.getChildAt(i);
		// A missing caption fails the test with the caption as its message.
		throw new AssertionError(caption);
	}

	protected void press(String caption) {
		button(caption).performClick();
		// Idling runs whatever the click queued, such as a dialog answer posted earlier.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void saveStudent(String std) {
		home._txtstd.setText(std);
		press("حفظ");
	}

	/** Each view's left, top, width and height in the panel. */
	@SuppressWarnings("deprecation")
	protected static String layout(ViewGroup panel) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < panel.getChildCount(); i++) {
			android.widget.AbsoluteLayout.LayoutParams lp = (android.widget.AbsoluteLayout.LayoutParams) panel.getChildAt(i).getLayoutParams();
			sb.append(lp.x).append(',').append(lp.y).append(' ').append(lp.width).append('x').append(lp.height).append("; ");
		}
		return sb.toString();
	}

	/** The first column of a query's rows in the school database, joined by commas. */
	protected static String column(String query) {
		return column(general._sql1, query);
	}

	protected static String column(anywheresoftware.b4a.sql.SQL db, String query) {
		StringBuilder sb = new StringBuilder();
		// A raw query on the underlying database, so the check does not go through the app's own
		// helpers.
		android.database.Cursor c = db.getObject().rawQuery(query, null);
		while (c.moveToNext())
			sb.append(sb.length() > 0 ? "," : "").append(c.getString(0));
		c.close();
		return sb.toString();
	}

	/** Runs the main looper until the remote requests in flight have ended. */
	public static void settle() throws InterruptedException {
		// At most 1000 rounds of 10 ms, so a request that never ends stops the wait after about
		// ten seconds instead of hanging the test.
		for (int i = 0; i < 1000 && (busy() || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static boolean busy() {
		// Background requests are recognized only by the thread name httpjob.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("httpjob") && t.isAlive())
				return true;
		return false;
	}
}
