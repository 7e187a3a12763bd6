// Stand-in for the B4A runtime's ImageViewWrapper (written for this app): a real ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.BitmapDrawable;
import anywheresoftware.b4a.BA;

/**
 * Wraps an ImageView. setGravity only changes a background of type BitmapDrawable and otherwise
 * does nothing.
 */
public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new android.widget.ImageView(ba.context));
	}

	public BitmapDrawable SetBackgroundImageNew(android.graphics.Bitmap bitmap) {
		BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(d);
		return d;
	}

	public void setGravity(int gravity) {
		if (getObject().getBackground() instanceof BitmapDrawable)
			((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}
}
