/*
 * Holds a single WebViewViewModel reference, set once at construction.
 */
package app.viewmodel;

public final class ConfigHolder {
    public final WebViewViewModel settings;

    public ConfigHolder(WebViewViewModel viewModelOwner) {
        this.settings = viewModelOwner;
    }
}
