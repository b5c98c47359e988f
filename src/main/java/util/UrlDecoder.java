/*
 * Holds the login flow's URL helpers: decoding, reading the native browser flag, and adding a
 * referer parameter. prepareLoginReferer parses the URL again through android.net.Uri and copies
 * its query. This leaves exactly one referer value, at the end.
 */
package util;

import android.net.Uri;

import java.util.Set;

import renvitro.UrlTypeSet;

/**
 * URL rules of the login flow.
 */
public final class UrlDecoder {
    /** Query parameter that carries the page to return to after an OAuth login. */
    public static final String REFERER_PARAM = "_ralletec_referer_url";

    private UrlDecoder() {
    }

    /** The URL with its %-escapes decoded; null stays null. */
    public static String decodeUrl(String url) {
        return url == null ? null : Uri.decode(url);
    }

    /** True when the login URL asks to be opened in the native browser (_renvitro_nativebrowser). */
    public static boolean isNativeBrowserLogin(UrlTypeSet url) {
        return url.hasNativeBrowserFlag();
    }

    /**
     * The login URL with the OAuth provider's previous page as its referer parameter (replacing
     * one already there); null when there is no previous page to return to.
     */
    public static String prepareLoginReferer(UrlTypeSet url, String originalPreviousUrlOfOAuthProvider) {
        if (originalPreviousUrlOfOAuthProvider == null) {
            return null;
        }
        Uri uri = Uri.parse(url.toUrlString());
        // The query is cleared and rebuilt so that old referer values can be dropped while every
        // other name keeps all its values in order.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            if (REFERER_PARAM.equals(name)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        // Added last, after old values were skipped: a=1&_ralletec_referer_url=x with previous
        // page p gives a=1 followed by the referer p, encoded.
        builder.appendQueryParameter(REFERER_PARAM, originalPreviousUrlOfOAuthProvider);
        return builder.build().toString();
    }
}
