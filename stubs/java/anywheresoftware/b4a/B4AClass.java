// Stand-in for the B4A runtime's class-module base (written for this app): a class instance keeps its BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
