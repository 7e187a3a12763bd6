// Stand-in for the JavaObject library (written for this app, not the maker's code): calls methods by name
// through reflection; boxed numbers reach int and long parameters.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	private boolean isStatic;

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		isStatic = true;
		return this;
	}

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Class<?> c = isStatic ? (Class<?>) getObject() : getObject().getClass();
		for (Method m : c.getMethods()) {
			if (!m.getName().equals(name) || m.getParameterTypes().length != args.length || isStatic != Modifier.isStatic(m.getModifiers()))
				continue;
			Object[] converted = convert(m.getParameterTypes(), args);
			if (converted != null) {
				m.setAccessible(true);
				return m.invoke(isStatic ? null : getObject(), converted);
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + name);
	}

	/** The arguments fitted to the parameter types, or null when they do not fit. */
	private static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] r = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (t == int.class && a instanceof Number)
				r[i] = ((Number) a).intValue();
			else if (t == long.class && a instanceof Number)
				r[i] = ((Number) a).longValue();
			else if (t.isPrimitive() || (a != null && !t.isInstance(a)))
				return null;
			else
				r[i] = a;
		}
		return r;
	}
}
