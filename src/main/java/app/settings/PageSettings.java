package app.settings;

/**
 * Settings a web page carries for its own display: whether the user may pull the page down to
 * reload it.
 */
public final class PageSettings {
    public final boolean pullToRefreshEnabled;

    public PageSettings(boolean pullToRefreshEnabled) {
        this.pullToRefreshEnabled = pullToRefreshEnabled;
    }
}
