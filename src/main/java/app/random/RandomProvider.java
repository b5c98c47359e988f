/*
 * Supplies a java.util.Random by returning the calling thread's ThreadLocalRandom, so each thread
 * gets its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends u9.a_2 {
    @Override
    public final Random a() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
