/*
 * Exposes Kotlin's array-to-set conversion to Java through a static method on a class that cannot
 * be instantiated.
 */
package collections;

import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Collection helpers.
 */
public final class DurationFactory {
    private DurationFactory() {
    }

    /** The distinct elements of the array, in their first order. */
    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
