/*
 * Exposes DefaultInterceptor.INSTANCE as a static field, set once when this class is first
 * initialized.
 */
package interceptor;

import java.util.concurrent.locks.ReentrantLock;

public final class Interceptors {
    public static final DefaultInterceptor defaultInterceptor;

    static {
        DefaultInterceptor defaultInterceptor2 = DefaultInterceptor.INSTANCE;
        defaultInterceptor = defaultInterceptor2;
        new ReentrantLock();
    }
}
