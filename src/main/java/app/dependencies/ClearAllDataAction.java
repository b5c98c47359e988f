/*
 * Resets locally stored state: the default, app and per-site SharedPreferences, then web and
 * stored cookies, and finally any dialog the content presenter shows. The site ids are the keys of
 * the JSON object held in AppConfig. Both cookie jobs share one ResetCountdown built with
 * ResetCompletedAction, so completion is tracked through that countdown and not by this method
 * returning.
 */
package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.cookies.CookieStore;
import app.network.HttpClient;
import config.AppConfig;
import app.preferences.ResetCountdown;
import app.presentation.ContentPresenter;
import app.webstorage.ClearWebCookiesCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;
import timber.log.Timber;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dependencies.EntryPointDependenciesImpl;
import androidx.fragment.app.DialogFragment;

public final class ClearAllDataAction extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public ClearAllDataAction(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        EntryPointDependenciesImpl dependencies = this.dependencies;
        Context context = dependencies.context;
        ResetCompletedAction onReset = new ResetCompletedAction(dependencies);
        AppConfig.getDefaultPreferences().edit().clear().apply();
        // App preferences can be null, unlike the default ones, so they are cleared only when
        // present.
        if (AppConfig.getAppPreferences() != null) {
            AppConfig.getAppPreferences().edit().clear().apply();
        }
        HashSet set = new HashSet<>();
        // Loads the site-id JSON from the "SiteIdsList" string setting only when the static cache
        // is empty; if that setting is also null, no site preferences are cleared.
        if (AppConfig.siteIdsList == null) {
            AppConfig.siteIdsList = AppConfig.getString("SiteIdsList", null);
        }
        JSONObject object;
        try {
            if (AppConfig.siteIdsList != null) {
                object = new JSONObject(AppConfig.siteIdsList);
            } else {
                object = null;
            }
        } catch (Exception e) {
            object = new JSONObject();
            String s = "getSiteListAsJSON Exception: " + e.toString();
            Object[] os = new Object[0];
            Timber.d(s, os);
        }
        if (object != null) {
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                set.add((String) iterator.next());
            }
        }
        for (String s : (HashSet<String>) set) {
            SharedPreferences preferences = AppConfig.getSitePreferences(s);
            if (preferences != null) {
                preferences.edit().clear().apply();
            }
        }
        // The count of two matches the two clearing jobs that are handed the countdown below.
        AtomicInteger integer = new AtomicInteger(2);
        ResetCountdown countdown = new ResetCountdown(integer, onReset);
        HttpClient client = CookieStore.httpClient;
        Object[] os = new Object[0];
        Timber.w("clearing all cookies - RESET", os);
        // The web-cookie coroutine is launched only when the lock exists. The lock is held just
        // while launching, because launch returns without waiting for the coroutine.
        if (CookieStore.cookieLock != null) {
            synchronized (CookieStore.cookieLock) {
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearWebCookiesCoroutine(countdown, null));
            }
        }
        CookieStore.clearCookies(context, countdown);
        // Dismisses any open dialog and clears the presenter's reference to it.
        ContentPresenter presenter = this.dependencies.contentPresenter();
        DialogFragment dialog = presenter.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        presenter.dialog = null;
        return Unit.INSTANCE;
    }
}
