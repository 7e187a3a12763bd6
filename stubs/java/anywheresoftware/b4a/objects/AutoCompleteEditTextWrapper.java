// Stand-in for the B4A runtime's AutoCompleteEditTextWrapper (written for this app).
package anywheresoftware.b4a.objects;

public class AutoCompleteEditTextWrapper extends EditTextWrapper {
	public void ShowDropDown() {
		((android.widget.AutoCompleteTextView) getObject()).showDropDown();
	}
}
