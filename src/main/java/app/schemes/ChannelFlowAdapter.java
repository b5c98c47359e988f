package app.schemes;

import app.content.ContentRequest;

/**
 * Scheme test of the URL scheme handlers.
 */
public final class ChannelFlowAdapter {
    private ChannelFlowAdapter() {
    }

    /** True when the request URL's scheme is one of the schemes, ignoring case. */
    public static boolean handlesScheme(Object handler, ContentRequest contentRequest, String... schemes) {
        String scheme = contentRequest.url.getScheme();
        if (scheme == null) {
            return false;
        }
        for (String candidate : schemes) {
            if (candidate.equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }
}
