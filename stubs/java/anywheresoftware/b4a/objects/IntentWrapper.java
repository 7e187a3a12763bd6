// Stand-in for the B4A runtime's IntentWrapper (written for this app): a real Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public final String ACTION_VIEW = Intent.ACTION_VIEW;

	public void Initialize(String action, String uri) {
		Intent i = new Intent();
		if (action.length() > 0)
			i.setAction(action);
		if (uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}

	/** A component written as "package/.Class" or "package/package.Class". */
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}
}
