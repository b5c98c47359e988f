/*
 * One static method that returns the Uri's own string form.
 */
package utils;

import android.net.Uri;

/**
 * Writes a parsed URL back as text.
 */
public final class UrlFormatter {
    private UrlFormatter() {
    }

    public static String format(Uri uri) {
        return uri.toString();
    }
}
