/*
 * Finds the first stack frame below the frames of a given class in a throwable's trace. A static
 * initializer tries to reach sun.misc.JavaLangAccess by reflection so that frames can be read one
 * at a time. If any step fails, javaLangAccess stays null and the full array from
 * Throwable.getStackTrace() is used instead.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class StackTraces {

    public static final JavaLangAccessWrapper javaLangAccess;

    static {
        JavaLangAccessWrapper wrapper = null;
        try {
            // The receiver is null because getJavaLangAccess is static.
            Object javaLangAccessInstance = Class.forName("sun.misc.SharedSecrets").getMethod("getJavaLangAccess").invoke((Object) null);
            Method getStackTraceElementMethod = Class.forName("sun.misc.JavaLangAccess").getMethod("getStackTraceElement", Throwable.class, Integer.TYPE);
            Method getStackTraceDepthMethod = Class.forName("sun.misc.JavaLangAccess").getMethod("getStackTraceDepth", Throwable.class);
            // Probe both methods once so an unusable access object is rejected here
            StackTraceElement sample = (StackTraceElement) getStackTraceElementMethod.invoke(javaLangAccessInstance, new Throwable(), 0);
            ((Integer) getStackTraceDepthMethod.invoke(javaLangAccessInstance, new Throwable())).getClass();
            wrapper = new JavaLangAccessWrapper(javaLangAccessInstance, getStackTraceElementMethod, getStackTraceDepthMethod, (byte) 20);
        } catch (ThreadDeath death) {
            // ThreadDeath is rethrown so that a thread being stopped is not swallowed by the
            // catch-all below.
            throw death;
        } catch (Throwable e) {
            // Not available on this runtime; Throwable.getStackTrace() is used instead
        }
        javaLangAccess = wrapper;
    }

    public static StackTraceElement getCallerStackTraceElement(Class caller, Throwable throwable, int skip) {
        if (skip < 0) {
            Preconditions.checkArgument("skip count cannot be negative: " + skip);
            return null;
        } else {
            JavaLangAccessWrapper jlap = javaLangAccess;
            StackTraceElement[] stackTrace;
            if (jlap != null) {
                stackTrace = null;
            } else {
                stackTrace = throwable.getStackTrace();
            }

            boolean isAfterCaller = false;

            try {
                // Scans upward from index skip: frames of the caller class set isAfterCaller, and
                // the first later frame of another class is returned. For example, with trace [A,
                // Caller, Caller, B] and skip 0, B is returned.
                while (true) {
                    StackTraceElement element;
                    if (jlap != null) {
                        element = jlap.getStackTraceElement(throwable, skip);
                    } else {
                        element = stackTrace[skip];
                    }

                    if (caller.getName().equals(element.getClassName())) {
                        isAfterCaller = true;
                    } else if (isAfterCaller) {
                        return element;
                    }

                    ++skip;
                }
            } catch (Exception e) {
                // Any exception, including running past the end of the array, yields null, so both
                // an absent caller and no frame after it return null.
                return null;
            }
        }
    }
}
