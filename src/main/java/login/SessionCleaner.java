package login;

import android.content.Context;
import android.content.SharedPreferences;


import app.dependencies.ActivityLifecycleCallback;

import app.api.LoginApiResponse;

import storage.KeyNames;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Removes a user's saved service entry and its prefixed twin from preferences.
 */
public final class SessionCleaner {
    public final CoroutineScope coroutineScope;
    public final SharedPreferences preferences;
    public final Function1<Continuation<? super AppCompatActivity>, Object> loginFlowProvider;
    public final Context context;

    public SessionCleaner(Context context, GlobalScope coroutineScope, SharedPreferences preferences, ActivityLifecycleCallback loginFlowProvider) {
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
