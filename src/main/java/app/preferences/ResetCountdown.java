/*
 * Each finished part of a reset invokes the same countdown. The AtomicInteger makes each decrement
 * atomic, so exactly one caller sees zero.
 */
package app.preferences;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Counts the parts of a data reset down; the part that finishes last runs onReset once.
 */
public final class ResetCountdown implements Function0<Unit> {
    public final AtomicInteger remaining;
    public final Function0<?> onReset;

    public ResetCountdown(AtomicInteger remaining, Function0<?> onReset) {
        this.remaining = remaining;
        this.onReset = onReset;
    }

    /** One part is done. */
    @Override
    public Unit invoke() {
        // Starting from 3, the third call brings the count to 0 and runs onReset; a fourth call
        // gives -1 and runs nothing.
        if (remaining.decrementAndGet() == 0) {
            onReset.invoke();
        }
        return Unit.INSTANCE;
    }
}
