// Stand-in for the B4A IME library (written for this app): the soft keyboard and the keyboard-height event.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.BA;

public class IME {
	private String eventName = "";

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase();
	}

	/** Raises eventname_heightchanged(new, old) when the activity's visible height changes. */
	public void AddHeightChangedEvent(final BA ba) {
		final View root = ((Activity) ba.context).getWindow().getDecorView();
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			int lastHeight = -1;

			public void onGlobalLayout() {
				Rect r = new Rect();
				root.getWindowVisibleDisplayFrame(r);
				int old = lastHeight;
				lastHeight = r.height();
				if (old != -1 && old != lastHeight)
					ba.raiseEvent(null, eventName + "_heightchanged", lastHeight, old);
			}
		});
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
	}
}
