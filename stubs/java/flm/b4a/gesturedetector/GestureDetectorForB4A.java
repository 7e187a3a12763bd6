// Stand-in for the GestureDetector library (written for this app): raises <prefix>_ondrag(deltaX, deltaY, event)
// while the view is dragged; taps still reach the view.
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;

public class GestureDetectorForB4A {
	public void SetOnGestureListener(final BA ba, View view, String eventPrefix) {
		final String event = eventPrefix.toLowerCase() + "_ondrag";
		final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				ba.raiseEvent(null, event, -distanceX, -distanceY, e2);
				return true;
			}
		});
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				detector.onTouchEvent(e);
				return false;
			}
		});
	}
}
