// Stand-in for the B4A runtime's NotificationWrapper (written for this app): a real notification on a channel,
// whose tap opens the activity given to SetInfoNew.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Initialize registers the "alerts" channel at default importance and starts a builder on it. The
 * setters write to that builder, and vibrate and sound add their flags into the shared defaults.
 * SetInfoNew makes a tap open the given module's activity in a new task, and Notify builds the
 * notification and posts it under the id.
 */
@SuppressWarnings("deprecation")
public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	private static final String CHANNEL = "alerts";
	private int defaults;

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void Initialize() {
		manager().createNotificationChannel(new NotificationChannel(CHANNEL, "Alerts", NotificationManager.IMPORTANCE_DEFAULT));
		setObject(new Notification.Builder(BA.applicationContext, CHANNEL));
	}

	public void setVibrate(boolean vibrate) {
		setDefault(Notification.DEFAULT_VIBRATE, vibrate);
	}

	public void setSound(boolean sound) {
		setDefault(Notification.DEFAULT_SOUND, sound);
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
		getObject().setDefaults(defaults);
	}

	/** The small icon, found by its drawable name. */
	public void setIcon(String drawableName) {
		getObject().setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.applicationContext.getPackageName()));
	}

	public void setOnGoingEvent(boolean ongoing) {
		getObject().setOngoing(ongoing);
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
		Intent i = new Intent(ba.context, Common.moduleClass(ba, activity)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getObject().setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void Notify(int id) {
		manager().notify(id, getObject().build());
	}
}
