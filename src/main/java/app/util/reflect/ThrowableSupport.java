/*
 * Attaches one throwable to another as suppressed, through Throwable.addSuppressed(Throwable)
 * found by reflection. When no such method exists, the call does nothing. The lookup runs once, in
 * the holder's static initializer, on the first call. Any throwable raised along the way is
 * rethrown unchecked.
 */
package app.util.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSupport {

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = AddSuppressedHolder.addSuppressedMethod;
            if (method != null) {
                // invoke wraps anything that addSuppressed throws in an InvocationTargetException,
                // which the catch rethrows unchanged.
                method.invoke(cause, exception);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the throwable passes through untouched. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }

    public static final class AddSuppressedHolder {
        public static final Method addSuppressedMethod;

        static {
            Method method = null;

            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Method candidate = methods[i];
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Only an addSuppressed whose single parameter is exactly Throwable is
                    // accepted. The first such public method wins.
                    if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = method;
            // getSuppressed is looked up but not kept
            for (Method other : methods) {
                if (Intrinsics.areEqual(other.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
