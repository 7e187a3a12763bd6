// Stand-in for the B4A runtime's Timer (written for this app): the app only declares and creates it.
package anywheresoftware.b4a.objects;

public class Timer {
}
