/*
 * Reads page options from response headers and keeps them in a shared, thread-safe map by page
 * url. store reads an OkHttp response's headers through fromHeaders and records the result, and
 * pageKey reads the key header alone. Both use one lookup that lower-cases header names and takes
 * the first value. Equality and hash use all three options.
 */
package pages;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

/**
 * The page options a page's response headers carry ({@code x-tordelor-page-*}): its title, whether
 * it refreshes itself when stale, and its value (the navigation group it belongs to). The options
 * of every stored page are kept by page url in {@link #byKey}.
 */
public final class PageStore {
    /**
     * Every header name here is lower case, because the lookup compares it with lower-cased names.
     */
    public static final String HEADER_PREFIX = "x-tordelor-page-";
    public static final String TITLE_HEADER = HEADER_PREFIX + "title";
    public static final String AUTO_REFRESH_HEADER = HEADER_PREFIX + "autorefresh";
    public static final String NAVIGATION_GROUP_HEADER = HEADER_PREFIX + "navigationgroup";
    public static final String KEY_HEADER = HEADER_PREFIX + "key";

    /** The options of each stored page, by page url. */
    public static final Map<String, PageStore> byKey = new ConcurrentHashMap<>();

    public final String title;
    public final boolean autoRefresh;
    public final String value;

    public PageStore(String title, boolean autoRefresh, String value) {
        this.title = title;
        this.autoRefresh = autoRefresh;
        this.value = value;
    }

    /** The options in the given headers (names compared without case). */
    public static PageStore fromHeaders(Map<String, List<String>> headers) {
        // autoRefresh is true only for "1" or for "true" in any case. A value such as "yes" or
        // "0", or a missing header, gives false.
        String autoRefresh = header(headers, AUTO_REFRESH_HEADER);
        return new PageStore(header(headers, TITLE_HEADER),
                autoRefresh != null && (autoRefresh.equals("1") || autoRefresh.equalsIgnoreCase("true")),
                header(headers, NAVIGATION_GROUP_HEADER));
    }

    /** Keeps the options of the response's headers under the page url; a null url keeps nothing. */
    public static PageStore store(String url, Response response) {
        // toMultimap keeps every value of each header, so repeated headers survive until the
        // lookup takes the first one.
        PageStore options = fromHeaders(response.headers().toMultimap());
        if (url != null) {
            // A later response for the same url replaces the earlier options.
            byKey.put(url, options);
        }
        return options;
    }

    /** The page key the headers give, or null. */
    public static String pageKey(Map<String, List<String>> headers) {
        return header(headers, KEY_HEADER);
    }

    private static String header(Map<String, List<String>> headers, String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Lower-cased with the root locale, so the match does not depend on the device
            // language. For example, "X-Tordelor-Page-Title" matches TITLE_HEADER.
            if (entry.getKey() != null && entry.getKey().toLowerCase(Locale.ROOT).equals(name)) {
                List<String> values = entry.getValue();
                // A header that is present with no values counts as missing.
                return values == null || values.isEmpty() ? null : values.get(0);
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageStore)) {
            return false;
        }
        PageStore other = (PageStore) obj;
        return java.util.Objects.equals(title, other.title) && autoRefresh == other.autoRefresh
                && java.util.Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, autoRefresh, value);
    }

    @Override
    public String toString() {
        return "PageStore(title=" + title + ", autoRefresh=" + autoRefresh + ", value=" + value + ")";
    }
}
