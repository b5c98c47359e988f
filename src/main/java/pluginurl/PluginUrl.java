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

    /** The plugin name, or null when the url has no path. */
    public String getName() {
        return url != null ? url.getLastSegment() : null;
    }

    public String getPluginName() {
        return getName();
    }
}
