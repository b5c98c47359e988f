/*
 * A static holder for the application context and for cached preference stores. init must run
 * before any getter that goes through context(), which throws IllegalStateException otherwise;
 * getContext returns null instead. The app store and the current site's store are cached in public
 * static fields, while the global, login and default stores are fetched on every call.
 * getSitePreferences also records each site id in the global store's JSON list. onBaseUrlChanged
 * drops the cached site store.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import org.json.JSONObject;

/**
 * The app's preference stores and the app-wide settings read with them. Every store is a private
 * SharedPreferences file named after the application id:
 * <ul>
 * <li>global ({@code <id>.GlobalPrefs}): survives a data reset; holds the list of site ids;</li>
 * <li>app ({@code <id>.AppPreferences}): the saved root server and other app values;</li>
 * <li>site ({@code <id>.SitePrefs.<siteId>}): one store per site;</li>
 * <li>login ({@code <id>.LoginPrefs}, {@code <id>.LoginPrefsV23}): encrypted login tokens;</li>
 * <li>default: the settings screen's store.</li>
 * </ul>
 * The cached fields are reloaded on next use once cleared (an app switch nulls them).
 */
public final class AppConfig {
    public static final String ROOT_SERVER_KEY = "LastRootServer";
    public static final String SITE_IDS_LIST_KEY = "SiteIdsList";
    public static final String LAST_APP_URL_KEY = "LastAppUrl";
    /** Manifest meta-data that turns the site config API off (it is on when absent). */
    public static final String USES_SITE_CONFIG_API_KEY = "UsesSiteConfigAPI";

    private static Context context;

    public static SharedPreferences appPreferences;
    public static String siteId;
    public static String appId;
    public static SharedPreferences siteConfig;
    public static String baseUrl;
    /** The JSON object whose keys are the ids of every site that has a store. */
    public static String siteIdsList;

    private AppConfig() {
    }

    /** Called once by the application, before any store is read. */
    public static void init(Context appContext) {
        // The application context is kept in preference to the given one, so the static field does
        // not hold a shorter-lived context. It falls back to the given context when
        // getApplicationContext returns null.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** Loads the cached app store and site list again. */
    public static void initialize() {
        // Clearing the cache first makes getAppPreferences fetch the store again instead of
        // returning the cached one.
        appPreferences = null;
        siteIdsList = null;
        getAppPreferences();
        // The list is read straight from the global store, so the cached copy matches what is
        // saved.
        siteIdsList = getGlobalPreferences().getString(SITE_IDS_LIST_KEY, null);
    }

    /** The application context given to init; null before it. */
    public static Context getContext() {
        return context;
    }

    private static Context context() {
        if (context == null) {
            throw new IllegalStateException("AppConfig.init(context) must be called first");
        }
        return context;
    }

    public static String getApplicationId() {
        // appId is cached after the first call. The field is public, so a value already set there
        // is returned instead of the package name.
        if (appId == null) {
            appId = context().getPackageName();
        }
        return appId;
    }

    public static String getPreferencesPrefix() {
        // The prefix is the application id: "com.example.app" gives stores such as
        // "com.example.app.GlobalPrefs".
        return getApplicationId();
    }

    /** The application's manifest meta-data, or null. */
    public static Bundle getMetaData() {
        try {
            // GET_META_DATA is needed for info.metaData to be filled.
            ApplicationInfo info = context().getPackageManager().getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A null here makes usesSiteConfigApi answer true.
            return null;
        }
    }

    public static boolean usesSiteConfigApi() {
        Bundle metaData = getMetaData();
        // Only an explicit false gives false; a missing bundle and a missing key both give true.
        return metaData == null || metaData.getBoolean(USES_SITE_CONFIG_API_KEY, true);
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getGlobalPreferences() {
        return getSharedPreferences(getPreferencesPrefix() + ".GlobalPrefs");
    }

    public static SharedPreferences getAppPreferences() {
        // The store is opened on first use and reused until initialize clears the field.
        if (appPreferences == null) {
            appPreferences = getSharedPreferences(getPreferencesPrefix() + ".AppPreferences");
        }
        return appPreferences;
    }

    public static SharedPreferences getPreferences() {
        return getAppPreferences();
    }

    public static SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    public static SharedPreferences getLoginPreferences() {
        return getSharedPreferences(getPreferencesPrefix() + ".LoginPrefs");
    }

    public static SharedPreferences getLoginPreferencesV23() {
        return getSharedPreferences(getPreferencesPrefix() + ".LoginPrefsV23");
    }

    /** The store of one site, recorded in the site list; null for a null id. */
    public static SharedPreferences getSitePreferences(String id) {
        // A null id returns null and records nothing.
        if (id == null) {
            return null;
        }
        // The cache holds one site, so a different id replaces it. Switching back and forth
        // between two sites reopens the store on every switch.
        if (id.equals(siteId) && siteConfig != null) {
            return siteConfig;
        }
        // The id is recorded before the store is opened, so the list holds every site whose store
        // was asked for.
        addSiteId(id);
        SharedPreferences preferences = getSharedPreferences(getPreferencesPrefix() + ".SitePrefs." + id);
        siteId = id;
        siteConfig = preferences;
        return preferences;
    }

    /**
     * Synchronized so that two threads adding different ids cannot both read the old list and
     * overwrite each other's addition.
     */
    private static synchronized void addSiteId(String id) {
        SharedPreferences global = getGlobalPreferences();
        JSONObject sites;
        try {
            String list = global.getString(SITE_IDS_LIST_KEY, null);
            // The JSON object is used as a set: its keys are site ids and every value is true.
            // Adding "s2" to {"s1":true} stores {"s1":true,"s2":true}.
            sites = list != null ? new JSONObject(list) : new JSONObject();
            if (sites.has(id)) {
                // The id is already recorded, so only the cached copy is refreshed and nothing is
                // written.
                siteIdsList = list;
                return;
            }
            sites.put(id, true);
        } catch (Exception e) {
            return;
        }
        siteIdsList = sites.toString();
        // apply updates the in-memory store at once and writes to disk in the background.
        global.edit().putString(SITE_IDS_LIST_KEY, siteIdsList).apply();
    }

    /** A value of the global store, where the site list is kept. */
    public static String getString(String key, String defaultValue) {
        // This reads the global store, not the app store.
        return getGlobalPreferences().getString(key, defaultValue);
    }

    public static String getRootServer() {
        return getAppPreferences().getString(ROOT_SERVER_KEY, null);
    }

    public static void saveRootServer(String rootServer) {
        getAppPreferences().edit().putString(ROOT_SERVER_KEY, rootServer).apply();
    }

    public static String getLastAppUrl() {
        return getAppPreferences().getString(LAST_APP_URL_KEY, null);
    }

    /** The app url of the last hello reply. */
    public static void setLastAppUrl(String appUrl) {
        getAppPreferences().edit().putString(LAST_APP_URL_KEY, appUrl).apply();
    }

    /** The site changed: the cached site store belongs to the old one. */
    public static void onBaseUrlChanged(String newBaseUrl) {
        // siteId and siteConfig are cleared together, so getSitePreferences misses its cache and
        // opens the store again. siteIdsList and the app store are kept.
        baseUrl = newBaseUrl;
        siteId = null;
        siteConfig = null;
    }
}
