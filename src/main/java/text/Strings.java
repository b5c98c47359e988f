/*
 * Small concatenation helpers that return either the joined string or, for three parts, a builder.
 */
package text;

/**
 * Joins strings; a null part reads "null", as in a string template.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    /** The three parts in a builder, for more to be appended. */
    public static StringBuilder concat(String first, String second, String third) {
        // The first part must not be null, since StringBuilder's constructor throws on it; the
        // other parts may be null.
        return new StringBuilder(first).append(second).append(third);
    }

    public static String plus(String first, String second) {
        return first + second;
    }
}
