// Stand-in for the B4A runtime's BA (written for this app, not the maker's code): the context a
// module runs in, its subs by lower-case name, event raising, resumable subs and conversions.
package anywheresoftware.b4a;

import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static final ArrayList<Object[]> waitingSubs = new ArrayList<Object[]>();
	public final Context context;
	public final BA processBA;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public android.app.Service service;
	private Exception lastException;

	/** The BA of a service or activity; an activity's BA shares its process BA's subs. */
	public BA(Context context, Object layout, BA processBA, String packageName, String className) {
		this.context = context;
		this.processBA = processBA;
		this.eventsTarget = null;
		if (processBA != null)
			htSubs = processBA.htSubs;
		applicationContext = context.getApplicationContext();
	}

	/** The BA of a class instance: it takes its context from the BA it is made with. */
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.processBA = ba.processBA != null ? ba.processBA : ba;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A resumable sub waiting for this event and sender resumes; otherwise the module's sub runs. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// allowDuringPause is never read and setActivityPaused keeps no state, so in this stub an
		// event runs even while the activity is paused. B4A instead ignores an event raised while
		// its activity is paused, unless allowDuringPause is true.
		event = event.toLowerCase();
		senderHolder.set(sender);
		try {
			Object[] waiting = null;
			synchronized (waitingSubs) {
				for (Iterator<Object[]> it = waitingSubs.iterator(); waiting == null && it.hasNext();) {
					Object[] w = it.next();
					if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
						it.remove();
						waiting = w;
					}
				}
			}
			if (waiting != null) {
				((ResumableSub) waiting[2]).resume((BA) waiting[3], params);
				return null;
			}
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Called by Common.WaitFor: the sub resumes when the event is raised with this sender. */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		synchronized (waitingSubs) {
			waitingSubs.add(new Object[] {event.toLowerCase(), sender, rs, ba});
		}
	}

	public void setActivityPaused(boolean value) {
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Kept on the process BA, so a module and the classes it made read the same one. */
	public void setLastException(Exception e) {
		(processBA != null ? processBA : this).lastException = e;
	}

	public Exception getLastException() {
		return (processBA != null ? processBA : this).lastException;
	}

	public static void LogInfo(String msg) {
		android.util.Log.i("B4A", msg);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (test == null ? values[i] == null : test.equals(values[i]))
				return i;
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static String TypeToString(Object o, boolean b) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
