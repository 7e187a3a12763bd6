// Stand-in for the B4A AsyncStreams library (written for this app): the app only declares and creates it.
package anywheresoftware.b4a.randomaccessfile;

public class AsyncStreams {
}
