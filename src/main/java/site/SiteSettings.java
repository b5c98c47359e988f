/*
 * Holds the site theme JSON, plus static state for telling theme listeners about changes: a
 * copy-on-write list of weak listener references and a Handler on the main looper.
 */
package site;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The site's theme as the site sent it, kept as its JSON. Listeners registered in themeListeners
 * are told on the main thread (mainHandler, ThemeUpdateTask) when TordelorSite restores or
 * replaces the theme.
 */
public final class SiteSettings {
    /**
     * Weak references let a listener be collected without unregistering, so readers must skip
     * entries whose get returns null.
     */
    public static final List<WeakReference<SiteThemeListener>> themeListeners = new CopyOnWriteArrayList<>();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsonNode json;

    public void loadFromJson(JsonNode json) {
        this.json = json;
    }

    public interface SiteThemeListener {
        void onSiteThemeUpdated();
    }
}
