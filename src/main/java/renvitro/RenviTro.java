/*
 * Adds query editing to the url type and maps the builder-style names that callers use onto it:
 * addParam and addQueryParameter both add, and build and buildUrl both return the current url
 * text.
 */
package renvitro;

/**
 * The app's url type: a parsed url whose query can be changed. Made by
 * {@link RenviTroCreator#create} or {@code new RenviTroImpl(url, getAppUrl, getBaseUrl, getApplicationId)}.
 */
public interface RenviTro extends UrlTypeSet {
    void addQueryParam(String key, String value);

    void replaceQueryParam(String key, String value);

    // Builder names used by callers.

    default void addParam(String key, String value) {
        addQueryParam(key, value);
    }

    default void addQueryParameter(String key, String value) {
        addQueryParam(key, value);
    }

    default String build() {
        return toUrlString();
    }

    default String buildUrl() {
        return toUrlString();
    }
}
