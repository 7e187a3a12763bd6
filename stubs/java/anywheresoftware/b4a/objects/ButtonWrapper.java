// Stand-in for the B4A runtime's ButtonWrapper (written for this app): a real Button.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new android.widget.Button(ba.context));
	}
}
