// Stand-in for the B4A runtime's ConcreteViewWrapper (written for this app): any real view.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
