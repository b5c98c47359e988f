/*
 * Adds the final value and the closing text: "User(id=" with 7 and ")" gives "User(id=7)", and a
 * null value reads "null".
 */
package text;

/**
 * Closing step of the data classes' toString: appends the last value and the closing text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
