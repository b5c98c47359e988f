package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.cookies.CookieStore;
import app.network.HttpClient;
import app.preferences.PreferenceStore;
import app.preferences.ResetCountdown;
import app.presentation.ContentPresenter;
import app.webstorage.ClearWebCookiesCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;

/**
 * Clears every stored preference set and all cookies, then dismisses any open dialog; the reset
 * callback runs once both cookie clears report back.
 */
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
        // The default preferences are cleared before the site list is read, so the site ids come
        // from the cached list or the store as it is left after clearing.
        PreferenceStore.getDefaultPreferences().edit().clear().apply();
        if (PreferenceStore.getAppPreferences() != null) {
            PreferenceStore.getAppPreferences().edit().clear().apply();
        }
        HashSet set = new HashSet<>();
        // Parse failure yields an empty object and a logged message, so no site preferences are
        // cleared; a missing list yields null and is skipped.
        if (PreferenceStore.siteIdsList == null) {
            PreferenceStore.siteIdsList = PreferenceStore.getString("SiteIdsList", null);
        }
        JSONObject object;
        try {
            if (PreferenceStore.siteIdsList != null) {
                object = new JSONObject(PreferenceStore.siteIdsList);
            } else {
                object = null;
            }
        } catch (Exception e) {
            object = new JSONObject();
            String s = "getSiteListAsJSON Exception: " + e.toString();
            Object[] os = new Object[0];
            he.a_2.a.a(s, os);
        }
        if (object != null) {
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                set.add((String) iterator.next());
            }
        }
        // Site preferences that come back null are skipped, since no store exists for that id.
        for (String s : (HashSet<String>) set) {
            SharedPreferences preferences = PreferenceStore.getSitePreferences(s);
            if (preferences != null) {
                preferences.edit().clear().apply();
            }
        }
        // The countdown starts at 2, one for the web cookie coroutine and one for the cookie store
        // clear; the lock-guarded launch only runs when the lock exists.
        AtomicInteger integer = new AtomicInteger(2);
        ResetCountdown countdown = new ResetCountdown(integer, onReset);
        HttpClient client = CookieStore.httpClient;
        Object[] os = new Object[0];
        he.a_2.a.i("clearing all cookies - RESET", os);
        if (CookieStore.cookieLock != null) {
            synchronized (CookieStore.cookieLock) {
                ca.f_2.d(GlobalScope.INSTANCE, null, null, new ClearWebCookiesCoroutine(countdown, null), 3);
            }
        }
        CookieStore.clearCookies(context, countdown);
        ContentPresenter presenter = this.dependencies.contentPresenter();
        androidx.fragment.app.l_2 dialog = presenter.dialog;
        if (dialog != null) {
            dialog.S();
        }
        // The dialog reference is dropped even when no dialog was shown, so nothing holds a
        // dismissed dialog.
        presenter.dialog = null;
        return Unit.INSTANCE;
    }
}
