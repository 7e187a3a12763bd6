// Stand-in for the B4A runtime's view wrapper (written for this app, not the maker's code): a real Android
// view whose position and size live in its absolute layout parameters, so they hold before any layout pass.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Wraps a new view made in the BA's context; a named event raises eventname_click on that BA. */
	protected void innerInitialize(final BA ba, String eventName, T view) {
		setObject(view);
		view.setTag("");
		final String event = eventName.toLowerCase();
		// The click listener is set for any non-empty event name, and no long click is wired.
		// B4A's views set each listener only when the matching event sub exists, and they also
		// raise LongClick.
		if (event.length() > 0)
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, event + "_click");
				}
			});
	}

	private ViewGroup.LayoutParams layoutParams() {
		View v = getObject();
		if (v.getLayoutParams() == null)
			v.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
		return v.getLayoutParams();
	}

	private void update() {
		getObject().requestLayout();
	}

	/** The app places every view in an absolute layout; one not placed yet gets absolute parameters above. */
	private AbsoluteLayout.LayoutParams position() {
		return (AbsoluteLayout.LayoutParams) layoutParams();
	}

	public int getLeft() {
		return position().x;
	}

	public int getTop() {
		return position().y;
	}

	public int getWidth() {
		int w = layoutParams().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public int getHeight() {
		int h = layoutParams().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setLeft(int left) {
		position().x = left;
		update();
	}

	public void setTop(int top) {
		position().y = top;
		update();
	}

	public void setWidth(int width) {
		layoutParams().width = width;
		update();
	}

	public void setHeight(int height) {
		layoutParams().height = height;
		update();
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(android.graphics.drawable.Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
