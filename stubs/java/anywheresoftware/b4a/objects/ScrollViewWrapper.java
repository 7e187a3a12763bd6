// Stand-in for the B4A runtime's ScrollViewWrapper (written for this app): a real ScrollView holding one panel.
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize2(BA ba, int height, String eventName) {
		// The event name is dropped, so no ScrollChanged event is ever raised, unlike B4A's
		// ScrollView.
		innerInitialize(ba, "", new ScrollView(ba.context));
		AbsoluteLayout panel = new AbsoluteLayout(ba.context) {
			// as in B4A, the panel's height as set, not its content, is the scroll's range
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
			}
		};
		panel.setTag("");
		getObject().addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
