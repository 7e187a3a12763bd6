// Stand-in for the B4A runtime's LabelWrapper (written for this app): a real TextView.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new android.widget.TextView(ba.context));
	}
}
