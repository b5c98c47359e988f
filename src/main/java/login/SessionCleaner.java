package login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import app.dependencies.ActivityLifecycleCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.api.LoginApiResponse;

import util.KeyNames;
import welbemex.tordelor.login.EncryptServiceV23;

/**
 * Removes a user's saved service entry and its prefixed twin from preferences.
 * The entries are the login tokens that EncryptServiceV23 keeps (saveLoginToken).
 */
public final class SessionCleaner {
    public final CoroutineScope coroutineScope;
    public final SharedPreferences preferences;
    public final kotlin.Function<AppCompatActivity> loginFlowProvider;
    public final Context context;

    public SessionCleaner(Context context, CoroutineScope coroutineScope, SharedPreferences preferences, kotlin.Function<AppCompatActivity> loginFlowProvider) {
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.loginFlowProvider = loginFlowProvider;
        // The application context is kept so an activity passed in is not retained.
        this.context = context.getApplicationContext();
    }

    /**
     * Saves the login token of a login the user asked to be remembered: EncryptServiceV23 encrypts
     * it with the authority's key in the device's key store and keeps it in these preferences.
     */
    public final void saveLoginToken(LoginApiResponse loginApiResponse) {
        Intent intent = new Intent(context, EncryptServiceV23.class);
        intent.putExtra("EncryptServiceV23", loginApiResponse.userUniqueIdentifier);
        intent.putExtra("loginTokenAPI", loginApiResponse.token);
        context.startService(intent);
    }

    public static final void clearSavedSession(SessionCleaner sessionCleaner, LoginApiResponse loginApiResponse) {
        SharedPreferences.Editor edit = sessionCleaner.preferences.edit();
        String userUniqueIdentifier = loginApiResponse.userUniqueIdentifier;
        String SERVICE_KEY = KeyNames.toKey(userUniqueIdentifier);
        edit.remove(SERVICE_KEY);
        // Both the plain key and its "EncryptServiceV23"-prefixed form are removed so neither copy
        // survives.
        edit.remove("EncryptServiceV23" + SERVICE_KEY);
        edit.apply();
    }
}
