/*
 * Declares the parts of an app url and, through default methods, the request-level questions the
 * handlers ask. All of these are derived from a few core getters such as getQueryParam, getScheme,
 * getHost, isLocal and toUrlString. The app's own parameters share the _renvitro_ prefix:
 * getQueryParams and getPageUrl strip them, while the type, navigation and native browser readers
 * look them up. Many defaults only rename another method, so an implementation supplies the
 * abstract getters and gets the rest. Most request checks compare the result of getType with a
 * fixed string.
 */
package renvitro;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A parsed app url: the parts of the url and the app's own {@code _renvitro_*} parameters that
 * tell the handlers what kind of request it is. {@link ParsedRenviTro} is the parsed value;
 * {@link RenviTroImpl} wraps one and can add or replace parameters.
 */
public interface UrlTypeSet {
    String TYPE_PARAM = "_renvitro_type";
    String NAVIGATION_PARAM = "_renvitro_navigation";
    String NAVIGATION_PARENT_PARAM = "_renvitro_navigationparent";
    /** The navigation parents that name a strategy of the content stack rather than a page url. */
    Set<String> NAMED_NAVIGATION_PARENTS = new HashSet<>(Arrays.asList("current", "module", "site", "none"));
    String NATIVE_BROWSER_PARAM = "_renvitro_nativebrowser";
    /**
     * Every app parameter above starts with this prefix, so filtering on it removes all of them at
     * once.
     */
    String APP_PARAM_PREFIX = "_renvitro_";
    /**
     * Matched against the lowercased scheme in isContactRequest.
     */
    Set<String> CONTACT_SCHEMES = new HashSet<>(Arrays.asList("tel", "mailto", "sms", "smsto"));

    String getSpec();

    /** The url without its fragment. */
    String getKey();

    String getScheme();

    String getAuthority();

    String getUserInfo();

    String getHost();

    /** "host" or "host:port". */
    String getHostPort();

    String getLastSegment();

    String getPath();

    String getFragment();

    /** The query parameters without the app's own {@code _renvitro_} parameters. */
    Map<String, List<String>> getQueryParams();

    /** Every query parameter, in the order of the url. */
    Map<String, List<String>> getAllQueryParams();

    /** The first value of the parameter, or null. */
    String getQueryParam(String key);

    boolean hasQueryParam(String key);

    Uri getUri();

    boolean hasParam(String paramName);

    boolean isAbsolute();

    boolean isRelative();

    boolean isOpaque();

    boolean isHttp();

    boolean isSecure();

    boolean isLocal();

    boolean isSigned();

    boolean isPublic();

    boolean isEncrypted();

    boolean isCacheable();

    boolean hasNoPath();

    boolean isEmpty();

    String toUrlString();

    Uri getRawUri();

    // The members below are read by the handlers under several names; they are worked out from
    // the ones above.

    /** The request type: {@code _renvitro_type}, else "web" for http(s), else the host of a kgo url. */
    default String getType() {
        String type = getQueryParam(TYPE_PARAM);
        // An empty _renvitro_type is ignored, and the scheme decides instead.
        if (type != null && !type.isEmpty()) {
            return type;
        }
        String scheme = getScheme();
        if (scheme == null) {
            return null;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language.
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (scheme.equals("http") || scheme.equals("https")) {
            return "web";
        }
        return isOpaque() ? scheme : getHost();
    }

    default String type() {
        return getType();
    }

    default String path() {
        return getPath();
    }

    default String getUrl() {
        return toUrlString();
    }

    default String getUrlString() {
        return toUrlString();
    }

    default String urlString() {
        return toUrlString();
    }

    default String asString() {
        return toUrlString();
    }

    default Uri toUri() {
        return getUri();
    }

    default String getQuery() {
        Uri uri = getUri();
        return uri != null ? uri.getQuery() : null;
    }

    default String getParam(String key) {
        return getQueryParam(key);
    }

    default String getParameter(String key) {
        return getQueryParam(key);
    }

    default String getArg(String key) {
        return getQueryParam(key);
    }

    default String param(String key) {
        return getQueryParam(key);
    }

    default String u(String key) {
        return getQueryParam(key);
    }

    default String getParamFirstValue(String key) {
        return getQueryParam(key);
    }

    default boolean hasParameter(String key) {
        return hasParam(key);
    }

    default Map<String, List<String>> getParams() {
        return getAllQueryParams();
    }

    default Map<String, List<String>> getParameters() {
        return getAllQueryParams();
    }

    default boolean isWebUrl() {
        return isHttp();
    }

    /** A url that parsed to an absolute url with a scheme. */
    default boolean isUrl() {
        // A relative url, such as "page?x=1" left unresolved because there was no base url, does
        // not count as a url here.
        return getUri() != null && isAbsolute();
    }

    default boolean isValid() {
        return isUrl();
    }

    default boolean isWellFormed() {
        return isUrl();
    }

    /** An http(s) url of another site than the app's. */
    default boolean isExternal() {
        return isHttp() && !isLocal();
    }

    /** The url a request points at: an http(s) url itself, else the {@code url} parameter of a kgo url. */
    default String getTargetUrl() {
        return isHttp() ? toUrlString() : getQueryParam("url");
    }

    /** The url that is loaded over http for this request (see {@link #getTargetUrl()}). */
    default String getMappedUrl() {
        return getTargetUrl();
    }

    default String requestUrl() {
        return getMappedUrl();
    }

    default String resolvedUrl() {
        return getMappedUrl();
    }

    /** The url without the app's own {@code _renvitro_} parameters and without fragment: the key a page is stored under. */
    default String getPageUrl() {
        Uri uri = getUri();
        if (uri == null) {
            return null;
        }
        // Opaque urls have no query to filter, so only the fragment is cut.
        if (uri.isOpaque()) {
            return getKey();
        }
        // The query is rebuilt from getQueryParams, which groups values by name:
        // "?a=1&b=2&a=3&_renvitro_type=web#x" becomes "?a=1&a=3&b=2".
        Uri.Builder builder = uri.buildUpon().clearQuery().fragment(null);
        for (Map.Entry<String, List<String>> param : getQueryParams().entrySet()) {
            for (String value : param.getValue()) {
                builder.appendQueryParameter(param.getKey(), value);
            }
        }
        return builder.build().toString();
    }

    /** For a local url, the part after the site's scheme and authority (path, query, fragment); else null. */
    default String getServerRelativeUrl() {
        Uri uri = getUri();
        // Only local, hierarchical urls have a site-relative part; all others give null.
        if (uri == null || !isLocal() || uri.isOpaque()) {
            return null;
        }
        String spec = toUrlString();
        String authority = uri.getEncodedAuthority();
        int start = authority == null ? -1 : spec.indexOf(authority);
        String rest = start < 0 ? spec : spec.substring(start + authority.length());
        return rest.isEmpty() ? "/" : rest;
    }

    /** An http(s) url of type {@code native_plugin}, opened by a plugin. */
    default boolean isPluginUrl() {
        // Http urls are typed "web" unless _renvitro_type says otherwise, so this needs
        // _renvitro_type=native_plugin.
        return isHttp() && "native_plugin".equals(getType());
    }

    /**
     * Whether the url is of the given kind: its type, or "external" (another site), "local"
     * (the app's site) or "api" (the app's own tordelor/ endpoints).
     */
    default boolean contains(String kind) {
        if (kind == null) {
            return false;
        }
        switch (kind) {
            case "external":
                return isExternal();
            case "local":
                return isLocal();
            case "api": {
                String relative = getServerRelativeUrl();
                return relative != null && relative.startsWith("/tordelor/");
            }
            default:
                return kind.equals(getType());
        }
    }

    default boolean hasTargetUrl() {
        return getTargetUrl() != null;
    }

    default String unwrappedUrl() {
        return getTargetUrl();
    }

    default String getNavigationMode() {
        return getQueryParam(NAVIGATION_PARAM);
    }

    default String action() {
        return getNavigationMode();
    }

    default boolean hasNativeBrowserFlag() {
        return hasParam(NATIVE_BROWSER_PARAM);
    }

    /**
     * The page a login started from, which the login returns to: the {@code _ralletec_referer_url}
     * this page carries while it is on the way through an OAuth provider, else this page itself.
     */
    default String getOriginalPreviousUrlOfOAuthProvider() {
        String referer = getQueryParam("_ralletec_referer_url");
        return referer != null ? referer : toUrlString();
    }

    default boolean isNativeRequest() {
        return "native".equals(getType());
    }

    /** True when the page opens in the app's own browser (it carries _renvitro_nativebrowser). */
    default boolean isNative() {
        return hasNativeBrowserFlag();
    }

    default boolean isDownloadRequest() {
        return "download".equals(getType());
    }

    default boolean isContactRequest() {
        String scheme = getScheme();
        // The scheme is lowercased first, so "MAILTO:" counts; a _renvitro_type of contact
        // qualifies any scheme.
        return (scheme != null && CONTACT_SCHEMES.contains(scheme.toLowerCase(Locale.ROOT)))
                || "contact".equals(getType());
    }

    default String getContactUrl() {
        if (!isContactRequest()) {
            return null;
        }
        String target = getQueryParam("url");
        // A contact request without a url parameter, such as "tel:123", yields its own text.
        return target != null ? target : toUrlString();
    }

    default boolean isIntentRequest() {
        String scheme = getScheme();
        // "intent".equalsIgnoreCase(null) is false, so a url without a scheme goes straight to the
        // type check.
        return "intent".equalsIgnoreCase(scheme) || "intent".equals(getType());
    }

    default String getIntentUrl() {
        if (!isIntentRequest()) {
            return null;
        }
        String target = getQueryParam("url");
        return target != null ? target : toUrlString();
    }

    default String getCalendarUrl() {
        // Only webcal urls, in any case, are returned, and they are returned whole.
        return "webcal".equalsIgnoreCase(getScheme()) ? toUrlString() : null;
    }

    /** The tab (content stack) that a {@code kgo://tab/<id>} url asks for. */
    default String getStackId() {
        return "tab".equals(getType()) ? getLastSegment() : null;
    }

    /**
     * The parent the content stack puts this request under ({@code _renvitro_navigationparent}):
     * "current", "module", "site", "none" or the url of a page in the stack; null when none is set.
     */
    default String getNavigationParent() {
        String parent = getQueryParam(NAVIGATION_PARENT_PARAM);
        // An empty parameter counts as unset, so isNavigable and isIndexed are both false for it.
        return parent == null || parent.isEmpty() ? null : parent;
    }

    default String name() {
        return getNavigationParent();
    }

    /** The navigation parent names one of the stack's strategies. */
    default boolean isNavigable() {
        String parent = getNavigationParent();
        // The match is case-sensitive: "module" names a strategy, but isIndexed takes "Module" as
        // a page url.
        return parent != null && NAMED_NAVIGATION_PARENTS.contains(parent);
    }

    /** The navigation parent is the url of a page to find in the stack. */
    default boolean isIndexed() {
        String parent = getNavigationParent();
        return parent != null && !NAMED_NAVIGATION_PARENTS.contains(parent);
    }
}
