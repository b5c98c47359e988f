/*
 * Handles the "logout" action. After a successful result it derives a key from the authority and
 * removes that key and its "EncryptServiceV23"-prefixed form from the login preferences; an
 * unsuccessful result changes nothing. Log lines report the key and whether it was stored.
 */
package loginhandler;

import android.content.SharedPreferences;

import app.dependencies.DefaultPreferencesProvider;

import util.KeyNames;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import config.AppConfig;
import timber.log.Timber;

public final class LogoutLoginParamsHandler implements LoginParamsHandler {

    public LogoutLoginParamsHandler() {
        // Reading the field makes sure DefaultPreferencesProvider is initialized.
        int initMarker = DefaultPreferencesProvider.INSTANCE;
    }

    @Override
    public boolean canHandle(@NotNull final LoginParams params) {
        return Intrinsics.areEqual(params.loginAction, "logout");
    }

    @Override
    public void handle(@NotNull LoginParams params) {
        Timber.Forest logger = Timber.Forest;

        logger.i("LogoutLoginParamsHandler.handleLogout()");

        if (params.isSuccess) {
            String authKey = KeyNames.toKey(params.authority);
            logger.i("LogoutLoginParamsHandler.handleLogout(), authKey: " + authKey);

            int initMarker = DefaultPreferencesProvider.INSTANCE;
            // The stored value is read only for the log line below; removal happens either way.
            Object authKeyFromPrefs = AppConfig.getLoginPreferencesV23().getAll().get(authKey);
            logger.i("LogoutLoginParamsHandler.handleLogout(), authKey from prefs present: " + (authKeyFromPrefs != null));

            SharedPreferences.Editor editor = AppConfig.getLoginPreferencesV23().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.remove(authKey);
            editor.remove(("EncryptServiceV23" + authKey));
            // Both removals go through one editor, so apply() commits them together in memory and
            // writes them to disk in the background.
            editor.apply();
        }

    }
}
