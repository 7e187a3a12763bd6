// Stand-in for the B4A runtime's keywords (written for this app, not the maker's code): dialogs, toasts,
// starting activities and services, sub calls, resumable subs, conversions and units, on real Android classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = null;
	public static final DateTime DateTime = null;
	public static final DialogResponse DialogResponse = null;
	public static final Gravity Gravity = null;
	public static final TypefaceWrapper Typeface = null;
	public static final Application Application = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Yellow = 0xFFFFFF00, DarkGray = 0xFF444444;

		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	/** One global date format, used by DateParse and Date. */
	public static class DateTime {
		public static final long TicksPerMinute = 60000L;
		private static String dateFormat = "MM/dd/yyyy";

		public static void setDateFormat(String format) {
			dateFormat = format;
		}

		public static long DateParse(String date) throws java.text.ParseException {
			return new SimpleDateFormat(dateFormat).parse(date).getTime();
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
		}

		public static String Time(long ticks) {
			return new SimpleDateFormat("HH:mm:ss").format(new java.util.Date(ticks));
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, YES = POSITIVE;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class Gravity {
		public static final int NO_GRAVITY = android.view.Gravity.NO_GRAVITY;
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Modal: dispatches the main looper's messages until a button closes the dialog; CANCEL when none is left. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, android.graphics.Bitmap icon, BA ba) {
		// The icon argument is never used in this stub, whereas B4A's Msgbox2 shows that bitmap as
		// the dialog's icon.
		final int[] result = {Integer.MIN_VALUE};
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(false);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		AlertDialog dialog = b.show();
		while (result[0] == Integer.MIN_VALUE) {
			if (!dispatchNextMessage()) {
				result[0] = DialogResponse.CANCEL;
				dialog.dismiss();
			}
		}
		return result[0];
	}

	/**
	 * Takes the first message that is due off the main looper's queue and dispatches it; false when there is none.
	 * A modal loop passes over sync barriers, as the traversal that would lift them waits behind the dialog.
	 */
	private static boolean dispatchNextMessage() {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Field head = QueueFields.HEAD, link = QueueFields.LINK;
			Message m;
			synchronized (queue) {
				Message previous = null;
				for (m = (Message) head.get(queue); m != null && (m.getTarget() == null || m.getWhen() > SystemClock.uptimeMillis()); m = (Message) link.get(m))
					previous = m;
				if (m == null)
					return false;
				if (previous == null)
					head.set(queue, link.get(m));
				else
					link.set(previous, link.get(m));
				link.set(m, null);
			}
			m.getTarget().dispatchMessage(m);
			return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The queue's head and the messages' link, looked up once, when a modal loop first needs them. */
	private static class QueueFields {
		static final Field HEAD = accessible(MessageQueue.class, "mMessages"), LINK = accessible(Message.class, "next");

		private static Field accessible(Class<?> c, String name) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void DoEvents() {
		while (dispatchNextMessage())
			;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** A module given as its class or by its name in any letter case. */
	public static Class<?> moduleClass(BA ba, Object module) throws ClassNotFoundException {
		if (module instanceof Class)
			return (Class<?>) module;
		return Class.forName(ba.context.getPackageName() + "." + String.valueOf(module).toLowerCase());
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, moduleClass(ba, activity));
		if (!(ba.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(new Intent(ba.context, moduleClass(ba, service)));
	}

	public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		PendingIntent pi = PendingIntent.getService(ba.context, 1, new Intent(ba.context, moduleClass(ba, service)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.waitFor(event, ba, rs, sender);
	}

	/** The object that raised the event being handled. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static void LogImpl(String id, String message, int color) {
		android.util.Log.i("B4A", message);
	}

	public static int DipToCurrent(int length) {
		return (int) (BA.applicationContext.getResources().getDisplayMetrics().density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percent / 100);
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
		BitmapWrapper b = LoadBitmap(dir, fileName);
		double sx = (double) width / b.getWidth(), sy = (double) height / b.getHeight();
		if (keepAspectRatio)
			sx = sy = Math.min(sx, sy);
		b.setObject(android.graphics.Bitmap.createScaledBitmap(b.getObject(), (int) Math.max(1, b.getWidth() * sx), (int) Math.max(1, b.getHeight() * sy), true));
		return b;
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static boolean Not(boolean value) {
		return !value;
	}
}
