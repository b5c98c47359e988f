/*
 * Holds the current site's state in static fields: the base URL and the site id derived from it,
 * the cached navigation menu, user menu and theme, and the hashes the server reports for each.
 * setBaseUrl has to run first, because siteId selects the SharedPreferences store behind every
 * getPreference, savePreference and removePreference call. The hash setters record new hashes and
 * discard stored copies that no longer match. The getters lazily rebuild menus and theme from
 * stored JSON shaped as {hash: data}. AppConfig.usesSiteConfigApi decides which hashes and
 * preference keys are used.
 */
package site;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import util.UriUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import welbemex.tordelor.application.TordelorApplication;

import app.tordelor.net.CacheManager;

import config.AppConfig;

import logging.Log2;
import logging.Log2.Logger;

import menu.Menu;
import menu.MenuData;

import org.json.JSONObject;

public final class TordelorSite {
    /**
     * Cleared by setBaseUrl when it receives an empty URL.
     */
    public static final ArrayList<SiteListener> listeners = new ArrayList<>();
    /**
     * Derived in setBaseUrl from the URL's host, port and path, and passed to
     * AppConfig.getSitePreferences by every preference read, write and removal.
     */
    public static volatile String siteId;
    public static volatile String baseUrl;
    /** The device id that the site's messaging registration issued; null while unregistered. */
    public static volatile String deviceId;
    public static volatile String siteTitle = "";
    public static volatile String homeUrl;
    public static volatile String authFailedUrl = "";
    /**
     * A null hash means not yet known. The setters treat any new value as a change, and the menu
     * and theme getters accept whatever hash is stored.
     */
    public static volatile String deployHash = null;
    public static volatile String stateHash = null;
    public static volatile String navigationMenuHash = null;
    public static volatile String userMenuHash = null;
    public static volatile String siteConfigHash = null;
    /**
     * Kept as the last accepted string, so setUnreadMessageCount compares text, not numbers.
     */
    public static volatile String unreadMessageCount = null;
    public static volatile Menu navigationMenu = null;
    public static volatile Menu userMenu = null;
    /**
     * Cached theme; getSiteTheme reads storage only while this is null.
     */
    public static volatile SiteSettings siteTheme = null;
    /**
     * Starts with the value siteTheme has at class initialization, which is null, and is changed
     * only by setSiteTheme.
     */
    public static volatile MutableStateFlow themeFlow = StateFlowKt.MutableStateFlow(siteTheme);
    public static volatile String lastSiteId;

    /**
     * Sets the base URL, then restores the title and home URL that saveSiteInfo wrote under the
     * key SiteInfo; a null argument leaves all state untouched.
     */
    public TordelorSite(String str) throws MalformedURLException {
        if (str != null) {
            setBaseUrl(str);
            Object[] objArr = new Object[0];
            Logger logger = Log2.logger;
            logger.debug("site constructor running " + str, objArr);
            // Read after setBaseUrl, so that siteId already points at this URL's preference store.
            String preference = getPreference("SiteInfo");
            if (preference != null) {
                try {
                    JSONObject jSONObject = new JSONObject(preference);
                    // getString throws when the key is missing, so a saved entry without a title
                    // also skips the home URL and only logs a warning.
                    siteTitle = jSONObject.getString("title");
                    if (jSONObject.has("homeURL")) {
                        homeUrl = jSONObject.getString("homeURL");
                    } else {
                        logger.warn("no home url in saved JSON");
                        homeUrl = TordelorApplication.getTordelorUrl();
                    }
                } catch (Exception e) {
                    Log2.logger.warn("Error parsing saved site: " + e.toString(), new Object[0]);
                }
            }
        }
    }

    /**
     * Without the site config API this never reads storage and just returns the field. With it,
     * storage is read until both the hash and the menu are cached.
     */
    public static Menu getNavigationMenu() {
        String preference;
        if (!AppConfig.usesSiteConfigApi() || (navigationMenuHash != null && navigationMenu != null)) {
            return navigationMenu;
        }
        String preference2 = getPreference("NavigationMenu");
        if (preference2 != null) {
            try {
                JsonFactory jsonFactory = new JsonFactory();
                jsonFactory.setCodec(new ObjectMapper(jsonFactory));
                // The stored value is an object whose first field name is the menu hash and whose
                // value is the menu JSON, as in {abc: {...}}.
                JsonNode jsonNode = (JsonNode) jsonFactory.createParser(preference2).readValueAsTree();
                // Loading goes on only when the stored hash equals navigationMenuHash or no hash
                // is known yet. For example, current null and stored abc adopts abc, while current
                // xyz and stored abc leaves the fields unchanged. An empty object makes next()
                // throw, which the catch below logs.
                if (!(jsonNode == null || jsonNode.isNull() || (preference = jsonNode.fieldNames().next()) == null || (navigationMenuHash != null && !navigationMenuHash.equals(preference)))) {
                    JsonNode jsonNode2 = jsonNode.get(preference);
                    if (jsonNode2 != null && !jsonNode2.isNull()) {
                        Menu b = MenuData.parse(jsonNode2);
                        // Hash and menu are set together, so later calls take the early return
                        // above.
                        navigationMenuHash = preference;
                        navigationMenu = b;
                    }
                }
            } catch (Exception e) {
                Log2.logger.error("Error loading navigation menu data from persistent storage: " + e.toString() + " | " + Arrays.toString(e.getStackTrace()), new Object[0]);
            }
        }
        return navigationMenu;
    }

    /**
     * Returns null when there is no store for the current siteId or the key is absent.
     */
    public static String getPreference(String str) {
        SharedPreferences k = AppConfig.getSitePreferences(siteId);
        if (k != null) {
            return k.getString(str, (String) null);
        }
        return null;
    }

    /**
     * Restores the theme from storage only while none is cached. In site config API mode it reads
     * SiteTheme and checks it against siteConfigHash; otherwise it reads LegacySiteTheme and
     * checks it against stateHash. Returns null when nothing could be restored.
     */
    public static SiteSettings getSiteTheme() {
        String preference;
        if (siteTheme == null) {
            if (AppConfig.usesSiteConfigApi()) {
                String preference2 = getPreference("SiteTheme");
                if (preference2 != null) {
                    try {
                        SiteSettings siteSettings = new SiteSettings();
                        JsonFactory jsonFactory = new JsonFactory();
                        jsonFactory.setCodec(new ObjectMapper(jsonFactory));
                        JsonNode jsonNode = (JsonNode) jsonFactory.createParser(preference2).readValueAsTree();
                        if (jsonNode != null && !jsonNode.isNull()) {
                            // A stored hash that differs from a known siteConfigHash marks the
                            // entry stale, so it is deleted. For example, current h2 and stored h1
                            // removes SiteTheme, and the method returns null. With no known hash,
                            // the stored one is accepted.
                            if ((preference = jsonNode.fieldNames().next()) == null || siteConfigHash != null && (siteConfigHash == null || !siteConfigHash.equals(preference))) {
                                Log2.logger.debug("Theme site config API hash did not match current site config API hash, theme not restored", new Object[0]);
                                removePreference("SiteTheme");
                            } else {
                                JsonNode jsonNode2 = jsonNode.get(preference);
                                if (jsonNode2 != null && !jsonNode2.isNull()) {
                                    siteSettings.loadFromJson(jsonNode2);
                                    // setSiteTheme also pushes the theme into themeFlow; the save
                                    // that follows writes it back under the current or last known
                                    // hash.
                                    setSiteTheme(siteSettings);
                                    saveSiteTheme(jsonNode2);
                                    // Listeners are told through a ThemeUpdateTask posted to
                                    // SiteSettings.mainHandler; the post is skipped when none are
                                    // registered.
                                    if (SiteSettings.themeListeners.size() > 0) {
                                        SiteSettings.mainHandler.post(new ThemeUpdateTask());
                                    }
                                    Log2.logger.debug("Successfully restored theme from persistent storage", new Object[0]);
                                    return siteTheme;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log2.logger.error("Error loading theme data from persistent storage: " + e.toString() + " | " + Arrays.toString(e.getStackTrace()), new Object[0]);
                    }
                }
            } else {
                // Legacy mode mirrors the branch above, using the LegacySiteTheme key and
                // stateHash.
                String preference3 = getPreference("LegacySiteTheme");
                if (preference3 != null) {
                    try {
                        SiteSettings siteSettings2 = new SiteSettings();
                        JsonFactory jsonFactory2 = new JsonFactory();
                        jsonFactory2.setCodec(new ObjectMapper(jsonFactory2));
                        JsonNode jsonNode3 = (JsonNode) jsonFactory2.createParser(preference3).readValueAsTree();
                        if (jsonNode3 != null && !jsonNode3.isNull()) {
                            if ((preference = jsonNode3.fieldNames().next()) == null || stateHash != null && (stateHash == null || !stateHash.equals(preference))) {
                                Log2.logger.debug("Theme statehash did not match current statehash, theme not restored", new Object[0]);
                                removePreference("LegacySiteTheme");
                            } else {
                                JsonNode jsonNode4 = jsonNode3.get(preference);
                                if (jsonNode4 != null && !jsonNode4.isNull()) {
                                    siteSettings2.loadFromJson(jsonNode4);
                                    setSiteTheme(siteSettings2);
                                    saveSiteTheme(jsonNode4);
                                    if (SiteSettings.themeListeners.size() > 0) {
                                        SiteSettings.mainHandler.post(new ThemeUpdateTask());
                                    }
                                    Log2.logger.debug("Successfully restored theme from persistent storage", new Object[0]);
                                    return siteTheme;
                                }
                            }
                        }
                    } catch (Exception e2) {
                        Log2.logger.error("Error loading theme data from persistent storage: " + e2.toString() + " | " + Arrays.toString(e2.getStackTrace()), new Object[0]);
                    }
                }
            }
        }
        return siteTheme;
    }

    /**
     * Same lookup as getNavigationMenu, using the UserMenu key and userMenuHash.
     */
    public static Menu getUserMenu() {
        String preference;
        if (!AppConfig.usesSiteConfigApi() || (userMenuHash != null && userMenu != null)) {
            return userMenu;
        }
        String preference2 = getPreference("UserMenu");
        if (preference2 != null) {
            try {
                JsonFactory jsonFactory = new JsonFactory();
                jsonFactory.setCodec(new ObjectMapper(jsonFactory));
                JsonNode jsonNode = (JsonNode) jsonFactory.createParser(preference2).readValueAsTree();
                if (!(jsonNode == null || jsonNode.isNull() || (preference = jsonNode.fieldNames().next()) == null || (userMenuHash != null && !userMenuHash.equals(preference)))) {
                    JsonNode jsonNode2 = jsonNode.get(preference);
                    if (jsonNode2 != null && !jsonNode2.isNull()) {
                        Menu b = MenuData.parse(jsonNode2);
                        userMenuHash = preference;
                        userMenu = b;
                    }
                }
            } catch (Exception e) {
                Log2.logger.error("Error loading user menu data from persistent storage: " + e.toString() + " | " + Arrays.toString(e.getStackTrace()), new Object[0]);
            }
        }
        return userMenu;
    }

    /**
     * Does nothing when there is no store for siteId. apply updates the in-memory preferences at
     * once and writes to disk asynchronously.
     */
    public static void removePreference(String str) {
        SharedPreferences k = AppConfig.getSitePreferences(siteId);
        if (k != null) {
            SharedPreferences.Editor edit = k.edit();
            edit.remove(str);
            edit.apply();
            Log2.logger.debug("Removed preference '" + str + "' from persistent storage for site ID: " + siteId, new Object[0]);
        }
    }

    /**
     * Writes the fields the constructor reads back into the SiteInfo entry. deployHash is written
     * only when known, and any exception is logged as a warning instead of propagating.
     */
    public static void saveSiteInfo() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("baseURL", baseUrl);
            jSONObject.put("title", siteTitle);
            jSONObject.put("homeURL", homeUrl);
            jSONObject.put("authority", null);
            jSONObject.put("authfailedURL", authFailedUrl);
            if (deployHash != null) {
                jSONObject.put("deployHash", deployHash);
            }
            savePreference("SiteInfo", jSONObject.toString());
        } catch (Exception e) {
            Log2.logger.warn("Error saving site info: " + e.getMessage(), new Object[0]);
        }
    }

    /**
     * Stores the theme as {hash: theme}. In site config API mode it goes under SiteTheme, keyed by
     * siteConfigHash or else the persisted LastKnownSiteConfigAPIHash; otherwise it goes under
     * LegacySiteTheme, keyed by stateHash. When no hash is available nothing is saved. For
     * example, siteConfigHash h1 saves {h1: theme}. A JSON null node is ignored.
     */
    public static void saveSiteTheme(JsonNode jsonNode) {
        if (!jsonNode.isNull()) {
            try {
                JsonFactory jsonFactory = new JsonFactory();
                ObjectNode createObjectNode = new ObjectMapper(jsonFactory).createObjectNode();
                if (AppConfig.usesSiteConfigApi()) {
                    // siteConfigHash starts null in a new process, so the hash persisted by
                    // setSiteConfigHash is reloaded here.
                    if (siteConfigHash == null) {
                        String preference = getPreference("LastKnownSiteConfigAPIHash");
                        if (preference != null) {
                            siteConfigHash = preference;
                        }
                    }
                    if (siteConfigHash != null) {
                        if (siteConfigHash == null) {
                            String preference2 = getPreference("LastKnownSiteConfigAPIHash");
                            if (preference2 != null) {
                                siteConfigHash = preference2;
                            }
                        }
                        createObjectNode.set(siteConfigHash, jsonNode);
                        String objectNode = createObjectNode.toString();
                        savePreference("SiteTheme", objectNode);
                        return;
                    }
                    return;
                }
                if (AppConfig.usesSiteConfigApi() && stateHash == null) {
                    String preference3 = getPreference("LastKnownStateHash");
                    if (preference3 != null) {
                        stateHash = preference3;
                    }
                }
                if (stateHash != null) {
                    if (AppConfig.usesSiteConfigApi() && stateHash == null) {
                        String preference4 = getPreference("LastKnownStateHash");
                        if (preference4 != null) {
                            stateHash = preference4;
                        }
                    }
                    createObjectNode.set(stateHash, jsonNode);
                    String objectNode2 = createObjectNode.toString();
                    savePreference("LegacySiteTheme", objectNode2);
                }
            } catch (Exception e) {
                Log2.logger.error("Error saving theme data: " + e.toString(), new Object[0]);
            }
        }
    }

    /**
     * No-op when there is no store for siteId; the stored value is also written to the debug log.
     */
    public static void savePreference(String str, String str2) {
        SharedPreferences k = AppConfig.getSitePreferences(siteId);
        if (k != null) {
            SharedPreferences.Editor edit = k.edit();
            edit.putString(str, str2);
            edit.apply();
            Log2.logger.debug("Saved to persistent storage for site ID: " + siteId + " | Key: " + str + " | Value: " + str2, new Object[0]);
        }
    }

    /**
     * Strips trailing slashes from the URL. Only when the result differs from the current baseUrl
     * does it publish the URL to AppConfig, derive a new siteId and clear all hashes and the
     * cached menus and theme, so nothing from the previous site is reused. Repeating the same URL,
     * with or without trailing slashes, changes nothing.
     */
    public static void setBaseUrl(String str) throws MalformedURLException {
        Object[] objArr = new Object[0];
        Logger logger = Log2.logger;
        logger.debug("Set mBaseURL to: " + (str == null ? "" : str), objArr);
        // An empty or null URL clears every field, including the listeners and lastSiteId.
        if (TextUtils.isEmpty(str)) {
            siteId = null;
            baseUrl = null;
            homeUrl = null;
            deployHash = null;
            stateHash = null;
            siteConfigHash = null;
            userMenuHash = null;
            navigationMenuHash = null;
            unreadMessageCount = null;
            siteTitle = null;
            navigationMenu = null;
            siteTheme = null;
            userMenu = null;
            authFailedUrl = "";
            lastSiteId = null;
            listeners.clear();
            logger.error("Empty base URL cleared site state");
        }
        // Parses the raw argument, so a malformed URL throws MalformedURLException before any of
        // the state below changes.
        new URL(str);
        if (str != null) {
            String replaceFirst = str.replaceFirst("[/]+$", "");
            if (!replaceFirst.equals(baseUrl)) {
                if (!TextUtils.isEmpty(replaceFirst)) {
                    AppConfig.baseUrl = replaceFirst;
                    AppConfig.onBaseUrlChanged(replaceFirst);
                }
                baseUrl = replaceFirst;
                Uri parse = Uri.parse(replaceFirst);
                StringBuilder sb = new StringBuilder();
                // If hostAndPort gives example.com:8080 and the path is /shop, siteId becomes
                // example.com-8080_-shop: colons turn into dashes, then comes an underscore and
                // the path with its slashes turned into dashes.
                sb.append(UriUtils.hostAndPort(parse).replace(':', '-'));
                String path = parse.getPath();
                if (path != null && !TextUtils.isEmpty(path)) {
                    sb.append("_");
                    sb.append(path.replaceFirst("[/]+$", "").replace("/", "-"));
                }
                siteId = sb.toString();
                logger.debug("Site ID has changed to: " + siteId);
                logger.debug("Clearing site state hashes and data");
                // The new site's hashes are unknown, so clearing them makes the next server values
                // count as changes and stops the old site's cached data from being returned.
                stateHash = null;
                deployHash = null;
                siteConfigHash = null;
                userMenuHash = null;
                navigationMenuHash = null;
                unreadMessageCount = null;
                siteTheme = null;
                userMenu = null;
                navigationMenu = null;
            }
        }
    }

    /**
     * Any change, including the first value, resets CacheManager. While deployHash is null, every
     * call counts as a change, even one passing null. The value is persisted only in site config
     * API mode.
     */
    public static void setDeployHash(String str) {
        if (deployHash == null || (deployHash != null && !deployHash.equals(str))) {
            Log2.logger.debug("Deploy hash has changed from " + deployHash + " to " + str, new Object[0]);
            deployHash = str;
            if (AppConfig.usesSiteConfigApi()) {
                savePreference("LastKnownDeployHash", deployHash);
            }
            CacheManager.reset(TordelorApplication.instance, null);
        }
    }

    public static void setNavigationMenuHash(String str) {
        // Ignored outside site config API mode; a null current hash makes any value a change.
        if (AppConfig.usesSiteConfigApi() && (navigationMenuHash == null || (navigationMenuHash != null && !navigationMenuHash.equals(str)))) {
            Log2.logger.debug("Navigation Menu API Hash has changed from '" + navigationMenuHash + "' to '" + str + "'", new Object[0]);
            TordelorSite.navigationMenuHash = str;
            // The stored menu is deleted only when a menu is cached in memory, and the cached one
            // is left in place.
            if (navigationMenu != null) {
                removePreference("NavigationMenu");
            }
        }
    }

    public static void setSiteConfigHash(String str) {
        // Ignores null and unchanged values. The new hash is persisted as
        // LastKnownSiteConfigAPIHash, which saveSiteTheme falls back to. A stored theme is deleted
        // only when one is cached in memory.
        if (AppConfig.usesSiteConfigApi() && str != null && (siteConfigHash == null || (siteConfigHash != null && !str.equals(siteConfigHash)))) {
            Log2.logger.debug("Site Config API State Hash has changed from '" + siteConfigHash + "' to '" + str + "'", new Object[0]);
            siteConfigHash = str;
            savePreference("LastKnownSiteConfigAPIHash", siteConfigHash);
            if (siteTheme != null) {
                removePreference("SiteTheme");
            }
        }
    }

    public static void setStateHash(String str) {
        // Persists the hash as LastKnownStateHash only in site config API mode; in legacy mode it
        // is kept in memory alone.
        if (stateHash == null || (stateHash != null && !stateHash.equals(str))) {
            if (AppConfig.usesSiteConfigApi()) {
                Object[] objArr = new Object[0];
                Logger logger = Log2.logger;
                logger.debug("State hash has changed from " + stateHash + " to " + str, objArr);
                stateHash = str;
                savePreference("LastKnownStateHash", stateHash);
                return;
            }
            Object[] objArr2 = new Object[0];
            Logger logger2 = Log2.logger;
            logger2.debug("Legacy State hash has changed from " + stateHash + " to " + str, objArr2);
            stateHash = str;
        }
    }

    public static void setSiteTheme(SiteSettings siteSettings) {
        if (AppConfig.usesSiteConfigApi()) {
            Object[] objArr = new Object[0];
            Log2.logger.debug("Set theme data in TordelorSite", objArr);
        } else {
            Object[] objArr2 = new Object[0];
            Log2.logger.debug("Set legacy theme data in TordelorSite", objArr2);
        }
        // The field is set before the flow, so a collector that reads siteTheme sees the same
        // value it receives.
        siteTheme = siteSettings;
        themeFlow.setValue(siteTheme);
    }

    public static void setUnreadMessageCount(String str) {
        int i;
        // Accepts only non-negative integers in site config API mode, then compares the text with
        // the last value. For example, 03 after 3 parses to 3 but still counts as a change. A
        // change is persisted and makes MenuLoader request the user menu again.
        if (!AppConfig.usesSiteConfigApi() || str == null || str.isEmpty()) {
            return;
        }
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            Log2.logger.debug("Exception in setUnreadMessageCount: " + e.toString(), new Object[0]);
            return;
        }
        if (i >= 0 && !str.equals(unreadMessageCount)) {
            Log2.logger.debug("Unread message count change (" + unreadMessageCount + " to " + str + ") triggering User Menu update", new Object[0]);
            TordelorSite.unreadMessageCount = str;
            savePreference("LastKnownUnreadMessageCount", str);
            new app.tordelor.net.MenuLoader("user").requestMenus();
        }
    }

    public static void setUserMenuHash(String str) {
        if (AppConfig.usesSiteConfigApi() && (userMenuHash == null || (userMenuHash != null && !userMenuHash.equals(str)))) {
            Log2.logger.debug("User Menu API Hash has changed from '" + userMenuHash + "' to '" + str + "'", new Object[0]);
            TordelorSite.userMenuHash = str;
            if (userMenu != null) {
                removePreference("UserMenu");
            }
        }
    }

    @Override
    public final String toString() {
        // Shows NO BASE URL before the default object string when no base URL is set.
        String str = baseUrl;
        if (str == null) {
            str = "NO BASE URL";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" (");
        sb.append(super.toString());
        sb.append(")");
        return sb.toString();
    }

    /**
     * Callbacks for menu updates, held in listeners.
     */
    public interface SiteListener {
        void navigationMenuUpdate(Menu menu);

        void userMenuUpdate(Menu menu);
    }
}
