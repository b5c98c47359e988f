/*
 * A static reader of a Uri: a URL with host a.b and port 8080 gives a.b:8080, and the same URL
 * without a port gives a.b.
 */
package util;

import android.net.Uri;

/**
 * Small readers of parsed urls.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** "host:port", or only the host when the url gives no port; "" when it has no host. */
    public static String hostAndPort(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return "";
        }
        int port = uri.getPort();
        return port != -1 ? host + ":" + port : host;
    }
}
