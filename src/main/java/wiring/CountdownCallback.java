/*
 * Counts completions against an AtomicInteger that callers share, and returns Unit on every
 * invoke.
 */
package wiring;

import app.dependencies.AppConfigClearer;

import core.UnitValue;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicInteger;

/* Runs onComplete once the shared counter drops to zero. */
public final class CountdownCallback implements Function0 {
    public final AtomicInteger pending;
    public final Function0 onComplete;

    public CountdownCallback(AtomicInteger pending, AppConfigClearer onComplete) {
        this.pending = pending;
        this.onComplete = onComplete;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        // Only the call that takes the counter from 1 to 0 fires onComplete. Starting at 3, the
        // third invoke fires it, and a fourth goes to -1 without firing. Because the decrement is
        // atomic, two threads cannot both see 0.
        if (this.pending.decrementAndGet() == 0) {
            Function0 supplier = this.onComplete;
            // onComplete may be null, in which case reaching zero does nothing.
            if (supplier != null) {
                supplier.invoke();
            }
        }
        return UnitValue.INSTANCE;
    }
}
