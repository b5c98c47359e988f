/*
 * Holds two static helpers and cannot be instantiated: parse normalizes a URL string through
 * java.net.URI, and wrapUrl puts one value into an immutable list.
 */
package za;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;

/**
 * URL helpers of the web content request handler and the toolbar image URLs.
 */
public final class DurationFactory {
    private DurationFactory() {
    }

    /** The URL in its %-encoded ASCII form, or null when it is not a valid URI. */
    public static String parse(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url).toASCIIString();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** A one-element list holding the value, which may be null. */
    public static <T> List<T> wrapUrl(T value) {
        return Collections.singletonList(value);
    }
}
