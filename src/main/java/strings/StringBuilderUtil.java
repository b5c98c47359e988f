/*
 * Ends a builder chain with a number and suffix: a builder holding "w=", with 3 and "px", gives
 * "w=3px".
 */
package strings;

/**
 * Helpers that finish a StringBuilder chain.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /**
     * Appends the number and then the suffix, and returns the built string.
     */
    public static String appendAndToString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
