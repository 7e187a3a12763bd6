// Stand-in for the Reflection library (written for this app): calls methods and reads fields of Target by
// name; parameter types are class names, "java.lang.int" naming the primitive int.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Object a = classOf(type) == int.class ? (Object) Integer.valueOf(arg) : arg;
		return RunMethod4(method, new Object[] {a}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = classOf(types[i]);
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(method, classes);
				m.setAccessible(true);
				return m.invoke(Target, args);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new NoSuchMethodException(Target.getClass().getName() + "." + method);
	}

	public Object GetField(String field) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(Target.getClass().getName() + "." + field);
	}

	private static Class<?> classOf(String type) throws ClassNotFoundException {
		// Only "java.lang.int" is turned into a primitive here. Another primitive name such as
		// "java.lang.boolean" reaches Class.forName and throws ClassNotFoundException. The
		// Reflection library maps those names to their primitive types too.
		return type.equals("java.lang.int") ? int.class : Class.forName(type);
	}
}
