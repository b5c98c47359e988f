/*
 * String joins for toString and log text; a null part reads "null", as it does with Java's +
 * operator.
 */
package text;

/**
 * Shared string-building steps of the code's toString and log lines.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends both parts to the builder and returns its text. */
    public static String concat(StringBuilder sb, String first, String second) {
        // The parts stay in the builder, so callers can keep appending.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
