/*
 * Runs alertsservice under Robolectric against a local RdcServer whose link goes into
 * general._rdclink before each test. Most tests save students through main2's form, then run the
 * service's create and start command and wait for its remote requests with settle. They then check
 * the alarm it schedules, the rows written to the alerts table and the notifications it posts.
 * Other tests start a new process, close the server, destroy the service or broadcast boot
 * completion to reach its other entry points.
 */
package com.SolvoNo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import rdcstub.RdcServer;

/** alertsservice, started by main2 and by its alarm, against the remote data server stand-in. */
public class AlertsServiceTest extends AppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private RdcServer server;
	private Intent start;

	@Before
	public void startServer() throws Exception {
		server = new RdcServer();
		general._rdclink = server.link();
		// AppTest's setup of main2 has already asked for the service, so this is that intent,
		// reused to build the service in run.
		start = shadowOf(app).getNextStartedService();
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	private ServiceController<alertsservice> run() throws InterruptedException {
		// Start flags 0 and start id 1; settle then waits until the service's remote requests have
		// finished and their results are stored.
		ServiceController<alertsservice> c = Robolectric.buildService(alertsservice.class, start).create().startCommand(0, 1);
		settle();
		return c;
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private ScheduledAlarm alarm() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	@Test
	public void startSchedulesFetchesStoresAndNotifies() throws Exception {
		assertEquals(alertsservice.class.getName(), start.getComponent().getClassName());
		saveStudent("101");
		long before = System.currentTimeMillis();
		run();
		ScheduledAlarm next = alarm();
		// The next run falls on a whole minute, after the start and at most a minute and a second
		// later; a run begun 12.5 s past a minute is due at the next minute.
		assertEquals(0, next.getTriggerAtMs() % 60000);
		assertTrue(next.getTriggerAtMs() > before && next.getTriggerAtMs() <= before + 60000 + 1000);
		assertEquals(alertsservice.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
		// Two alerts arrive, with keyx 1 and 2, and the grouped query shows one combination only:
		// checked and Alerted both 0.
		assertEquals("1,2", column("select keyx from alerts order by keyx"));
		assertEquals("00", column("select checked || Alerted from alerts group by checked, Alerted"));
		java.util.Set<String> texts = new java.util.TreeSet<String>();
		for (Notification n : notifications()) {
			texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			assertEquals(alertsact.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		}
		assertEquals(new java.util.TreeSet<String>(java.util.Arrays.asList("اختبار الرياضيات يوم الأحد", "اجتماع أولياء الأمور يوم الخميس")), texts);
	}

	@Test
	public void aNotificationOpensTheAlertsInANewProcess() throws Exception {
		saveStudent("101");
		run();
		// The tap intent from the first process is replayed after newProcess, so alertsact has to
		// show the rows without main2 having run in that process.
		Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		newProcess();
		alertsact list = Robolectric.buildActivity(alertsact.class, tap).setup().get();
		android.widget.Adapter rows = list._lstalerts.getObject().getAdapter();
		assertEquals(2, rows.getCount());
		// Each list item is an array whose index 2 holds the second line; the higher keyx comes
		// first.
		assertEquals("اجتماع أولياء الأمور يوم الخميس", ((Object[]) rows.getItem(0))[2]);
		assertEquals("اختبار الرياضيات يوم الأحد", ((Object[]) rows.getItem(1))[2]);
	}

	@Test
	public void aRunInANewProcessWithNoScreenOpensTheDatabase() throws Exception {
		saveStudent("101");
		newProcess();
		// Only the globals run, as when the service wakes a process with no screen. The link is
		// set after them so the service uses this server.
		main.initializeProcessGlobals();
		general._rdclink = server.link();
		run();
		assertEquals("1,2", column("select keyx from alerts order by keyx"));
	}

	@Test
	public void laterStartsFetchOnlyNewerAlerts() throws Exception {
		saveStudent("101");
		run();
		// Marking both stored rows checked tells them apart from fetched rows, which arrive with
		// checked 0.
		general._sql1.ExecNonQuery("update alerts set checked = '1'");
		server.execute("insert into alerts values (4, '2026-12-05 08:00:00', 0, 101, 'الرحلة يوم السبت', 4)");
		run();
		// Keys 1 and 2 keep checked 1; had they been fetched again, their stored copies would have
		// been replaced unchecked, as the next test shows. Only key 4 was new.
		assertEquals("1:1,2:1,4:0", column("select keyx || ':' || checked from alerts order by keyx"));
	}

	@Test
	public void aReceivedAlertReplacesItsStoredCopy() throws Exception {
		saveStudent("101");
		// A stored row with nom 1 and checked 1 is replaced by the received alert with the same
		// nom, which comes back with checked 0.
		general._sql1.ExecNonQuery("insert into alerts (nom, dt, fromstd, tostd, msg, keyx, checked) values (1, '', 0, 101, 'old', 0, '1')");
		run();
		assertEquals("اختبار الرياضيات يوم الأحد:0", column("select msg || ':' || checked from alerts where nom = 1"));
	}

	@Test
	public void noStudentsNoRequest() throws Exception {
		run();
		// With no student saved no alert is fetched, yet the next alarm is still set.
		assertEquals("", column("select keyx from alerts"));
		assertNotNull(alarm());
	}

	@Test
	public void serverDownIsLoggedForEachStudentAndTheServiceGoesOn() throws Exception {
		saveStudent("101");
		saveStudent("202");
		server.close();
		ShadowLog.clear();
		run();
		// One refused connection is logged under the B4A tag for each saved student, so two
		// students give two entries.
		long refused = ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.contains("ConnectException")).count();
		assertEquals(2, refused);
		assertNotNull(alarm());
		// A fresh server takes the closed one's place so that the @After step has a server to
		// close.
		server = new RdcServer();
	}

	@Test
	public void destroyReschedules() throws Exception {
		ServiceController<alertsservice> c = run();
		// Reading the next alarm removes it, so the one found after destroy was set by destroy
		// itself.
		alarm();
		c.destroy();
		assertNotNull(alarm());
	}

	@Test
	public void bootStartsTheService() {
		shadowOf(app).clearStartedServices();
		// The boot broadcast starts the service, and the boot intent travels in the
		// b4a_internal_intent extra.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(alertsservice.class.getName(), started.getComponent().getClassName());
		assertEquals(Intent.ACTION_BOOT_COMPLETED, ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
	}
}
