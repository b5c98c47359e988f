/*
 * Concatenates with +, so a null part appears as "null".
 */
package text;

/**
 * Joins three strings in order.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
