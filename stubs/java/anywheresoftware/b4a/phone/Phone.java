// Stand-in for the B4A Phone library (written for this app): the device's model, product, settings and SDK.
package anywheresoftware.b4a.phone;

import android.os.Build;
import anywheresoftware.b4a.BA;

public class Phone {
	public String getModel() {
		return Build.MODEL;
	}

	public String getProduct() {
		return Build.PRODUCT;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public String GetSettings(String setting) {
		return String.valueOf(android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting));
	}
}
