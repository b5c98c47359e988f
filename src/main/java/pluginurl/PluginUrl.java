/*
 * Wraps a RenviTro that RenviTroCreator makes from the text. parse builds one only when that value
 * exists and its type is native_plugin. The constructor accepts any text, so url can be null, and
 * getName then gives null.
 */
package pluginurl;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

/**
 * A url that opens a plugin (type native_plugin). Its last path segment names the plugin, as a
 * tab url's last segment names the tab; the url's query holds the plugin's launch parameters.
 */
public final class PluginUrl {
    public final RenviTro url;

    public PluginUrl(String url) {
        this.url = RenviTroCreator.create(url);
    }

    /**
     * The plugin url that the text names, or null when the text is not a plugin url. A web page's
     * own url is its target url too, so the unwrapped target of a web url is a plugin url only
     * when its type says so.
     */
    public static PluginUrl parse(String url) {
        RenviTro renviTro = RenviTroCreator.create(url);
        return renviTro != null && "native_plugin".equals(renviTro.getType()) ? new PluginUrl(url) : null;
    }

    /** The plugin name, or null when the url has no path. */
    public String getName() {
        return url != null ? url.getLastSegment() : null;
    }

    /**
     * Another name for getName, with the same result.
     */
    public String getPluginName() {
        return getName();
    }
}
