/*
 * Looks up plugin menu items by name in static maps and decides whether a requested version or URL
 * may open one. getPluginForUrl first turns a navigation target into a PluginUrl with toPluginUrl.
 * It then finds the item by name and checks the URL's version against the minimum kept in the
 * item's title. Finally it copies the URL's query parameters into a Bundle on that item. The maps
 * and set are static and shared process-wide, so the extras written to an item are seen by every
 * later holder of that same item.
 */
package wiring;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import timber.log.Timber;

import kotlin.collections.MapsKt;

import renvitro.RenviTro;

import pluginurl.PluginUrl;

import app.plugin.PluginDescriptor;
import app.plugin.PluginMenuItem;
import app.plugin.ServicePlugin;

import kotlin.jvm.internal.Intrinsics;

import versions.VersionComparator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PluginRegistry {
    /**
     * Maps plugin name to its menu item; both version lookups read it.
     */
    public static final HashMap<String, PluginMenuItem> pluginsByName;
    public static final HashMap<String, ServicePlugin> pluginsByKey;
    public static final HashSet<ServicePlugin> activePlugins = new HashSet<>();

    static {
        HashMap<String, PluginMenuItem> hashMap = new HashMap<>();
        pluginsByName = hashMap;
        HashMap<String, ServicePlugin> hashMap2 = new HashMap<>();
        pluginsByKey = hashMap2;
    }

    public static PluginDescriptor getPluginForVersion(String pluginName, String pluginVersion) {
        PluginDescriptor pluginDescriptor = pluginsByName.get(pluginName);
        Timber.d("get plugin with version", new Object[0]);
        // Returns the descriptor only when VersionComparator ranks pluginVersion at or above the
        // version held in title. An unknown name, or a lower version, gives null.
        if (pluginDescriptor != null && VersionComparator.compare(pluginVersion, pluginDescriptor.title) >= 0) {
            return pluginDescriptor;
        }
        return null;
    }

    public static PluginMenuItem getPluginForUrl(RenviTro renviTro) {
        // Only web, external and native_plugin targets can give a PluginUrl; any other target
        // returns null before the map is consulted.
        PluginUrl pluginUrl = toPluginUrl(renviTro);
        if (pluginUrl == null) {
            return null;
        }
        Timber.d("get plugin with pluginurl", new Object[0]);
        PluginMenuItem pluginMenuItem = pluginsByName.get(pluginUrl.getName());
        if (pluginMenuItem != null) {
            RenviTro pluginRenviTro = (RenviTro) pluginUrl.url;
            // Throws NullPointerException if the parsed PluginUrl carries no url.
            Intrinsics.checkNotNull(pluginRenviTro);
            RenviTro urlWithParams = pluginRenviTro;
            // A URL without _renvitro_version is treated as version "1".
            String urlVersion = pluginRenviTro.hasParam("_renvitro_version") ? urlWithParams.getParamFirstValue("_renvitro_version") : "1";
            // When the URL version compares lower than the item's title, control falls through to
            // the not-found log and returns null, even though a plugin with that name exists.
            if (VersionComparator.compare(urlVersion, pluginMenuItem.title) >= 0) {
                Bundle bundle = new Bundle();
                Map<String, List<String>> params;
                // With no query string or no parameters, extras is cleared, so values from an
                // earlier call on the same shared item do not carry over.
                if (TextUtils.isEmpty(pluginRenviTro.getQuery()) || (params = urlWithParams.getParams()) == null || params.isEmpty()) {
                    pluginMenuItem.extras = null;
                    return pluginMenuItem;
                }
                // A missing parameter map counts as empty.
                Map paramMap = MapsKt.emptyMap();
                Map<String, List<String>> allParams = pluginRenviTro.getParams();
                if (allParams != null) {
                    paramMap = allParams;
                }
                // Each key gets one string from getParamFirstValue, so a parameter repeated in the
                // query gives one Bundle entry. _renvitro_version, if present, is copied as well.
                for (String param : (Set<String>) paramMap.keySet()) {
                    bundle.putString(param, urlWithParams.getParamFirstValue(param));
                    Timber.v("plugin param going into Bundle: ".concat(param), new Object[0]);
                }
                // The Bundle is set on the shared map entry, so every lookup of this name sees it
                // until the next call replaces it.
                pluginMenuItem.extras = bundle;
                return pluginMenuItem;
            }
        }
        // Reached both for an unknown name and for a known plugin whose version check failed.
        Timber.d("No matching plugin with name: " + pluginUrl.getName());
        return null;
    }

    public static PluginUrl toPluginUrl(RenviTro renviTro) {
        String str = null;
        // Web and external targets carry the plugin address in their target URL, while a
        // native_plugin target is itself the plugin URL string.
        if (!"web".equals(renviTro.getType()) && !"external".equals(renviTro.getType())) {
            if ("native_plugin".equals(renviTro.getType())) {
                return new PluginUrl(renviTro.toUrlString());
            }
            return null;
        }
        if (renviTro.hasTargetUrl()) {
            str = renviTro.getTargetUrl();
        }
        if (str != null) {
            // The target URL is percent-decoded before parsing; a web or external target without
            // one gives null.
            return PluginUrl.parse(Uri.decode(str));
        }
        return null;
    }
}
