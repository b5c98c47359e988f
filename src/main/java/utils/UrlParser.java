/*
 * Surrounding whitespace is trimmed before parsing; only the scheme is lower-cased, and the host
 * keeps its case.
 */
package utils;

import android.net.Uri;

/**
 * Parses URL text into a Uri with its scheme in lower case (HTTP://Host/ and http://Host/ give the
 * same result), ready for {@link UrlFormatter#format}.
 */
public final class UrlParser {
    private UrlParser() {
    }

    public static Uri parse(String url) {
        return Uri.parse(url.trim()).normalizeScheme();
    }
}
