// Stand-in for the B4A runtime's ActivityWrapper (written for this app): the activity's absolute layout;
// its width and height are the screen's.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends PanelWrapper {
	private Activity activity;

	@Override
	public void Initialize(BA ba, String eventName) {
		activity = (Activity) ba.context;
		innerInitialize(ba, "", new AbsoluteLayout(activity));
		activity.setContentView(getObject());
	}

	@Override
	public int getWidth() {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public int getHeight() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	public Object getTitle() {
		return String.valueOf(activity.getTitle());
	}

	public void Finish() {
		activity.finish();
	}
}
