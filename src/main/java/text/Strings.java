package text;

/**
 * Joins two strings; a null part reads "null", as in a string template.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
