package login;

import android.content.Context;
import android.content.SharedPreferences;

import ca.g0_2;
import ca.i1_2;

import app.dependencies.ActivityLifecycleCallback;

import app.api.LoginApiResponse;

import storage.KeyNames;

/**
 * Removes a user's saved service entry and its prefixed twin from preferences.
 */
public final class SessionCleaner {
    public final g0_2 coroutineScope;
    public final SharedPreferences preferences;
    public final r9.l_2<j9.d_2<? super g.f_2>, Object> loginFlowProvider;
    public final Context context;

    public SessionCleaner(Context context, i1_2 coroutineScope, SharedPreferences preferences, ActivityLifecycleCallback loginFlowProvider) {
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.loginFlowProvider = loginFlowProvider;
        // The application context is kept so an activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    public static final void clearSavedSession(SessionCleaner sessionCleaner, LoginApiResponse loginApiResponse) {
        SharedPreferences.Editor edit = sessionCleaner.preferences.edit();
        String userUniqueIdentifier = loginApiResponse.userUniqueIdentifier;
        String SERVICE_KEY = KeyNames.serviceKey(userUniqueIdentifier);
        edit.remove(SERVICE_KEY);
        // Both the plain key and its "EncryptServiceV23"-prefixed form are removed so neither copy
        // survives.
        edit.remove("EncryptServiceV23" + SERVICE_KEY);
        edit.apply();
    }
}
