// Stand-in for the B4A runtime's typeface constants (written for this app).
package anywheresoftware.b4a.keywords.constants;

public class TypefaceWrapper {
	public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
}
