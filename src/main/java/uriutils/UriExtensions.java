package uriutils;

import android.net.Uri;

/**
 * Helpers on android.net.Uri.
 */
public final class UriExtensions {
    private UriExtensions() {
    }

    /** The URI's authority as written (user info, host and port), e.g. "example.com:8080". */
    public static String authorityOf(Uri uri) {
        return uri.getEncodedAuthority();
    }
}
