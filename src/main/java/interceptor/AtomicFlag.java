/*
 * Holds a boolean as the int field a, 1 for true and 0 for false, and swaps it atomically through
 * a shared field updater that finds a by name.
 */
package interceptor;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFlag {
    public static final AtomicIntegerFieldUpdater<AtomicFlag> valueUpdater = AtomicIntegerFieldUpdater.newUpdater(AtomicFlag.class, "a");
    // accessed by name through valueUpdater
    public volatile int a;

    public final boolean compareAndSet(boolean z, boolean z2) {
        Interceptors.defaultInterceptor.getClass();
        return valueUpdater.compareAndSet(this, z ? 1 : 0, z2 ? 1 : 0);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a != 0);
    }
}
