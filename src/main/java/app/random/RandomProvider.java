package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import s9.k_2;

public final class RandomProvider extends u9.a_2 {
    @Override
    public final Random a() {
        // ThreadLocalRandom gives each thread its own generator, so callers on different threads
        // share no state.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        k_2.d(current, "current(...)");
        return current;
    }
}
