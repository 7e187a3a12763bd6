// Stand-in for the B4A runtime's EditTextWrapper (written for this app): a real EditText.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new android.widget.EditText(ba.context));
	}

	public void SelectAll() {
		getObject().selectAll();
	}
}
