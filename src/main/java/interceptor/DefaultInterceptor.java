/*
 * A singleton DurationFactory subclass whose only own behavior is a fixed toString; the static
 * block creates INSTANCE.
 */
package interceptor;

import common.DurationFactory;

public final class DefaultInterceptor extends DurationFactory {
    public static final DefaultInterceptor INSTANCE;

    static {
        DefaultInterceptor defaultInterceptor = new DefaultInterceptor();
        INSTANCE = defaultInterceptor;
    }

    @Override
    public final String toString() {
        return "DefaultInterceptor";
    }
}
