/*
 * Static wrappers over Kotlin array functions for Java callers.
 */
package collections;

import kotlin.collections.ArraysKt;

/**
 * Array helpers for the expected values of a response check.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when value equals one of the expected strings. */
    public static boolean contains(String value, String[] expected) {
        // The comparison uses equals, so a null value matches a null element.
        return ArraysKt.contains(expected, value);
    }

    /** The strings separated by ", ". */
    public static String joinToString(String[] values) {
        // There is no prefix, no postfix and no limit (-1), so every element is joined: {"a", "b"}
        // gives "a, b".
        return ArraysKt.joinToString(values, ", ", "", "", -1, "...", null);
    }
}
