package loginhandler;

import android.content.SharedPreferences;

import app.dependencies.DefaultPreferencesProvider;

import auth.AuthKeys;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import wiring.PreferencesHelper;

public final class LogoutLoginParamsHandler implements LoginParamsHandler {

    public LogoutLoginParamsHandler() {
        // Reading the field makes sure DefaultPreferencesProvider is initialized.
        int initMarker = DefaultPreferencesProvider.initMarker;
    }

    @Override
    public boolean canHandle(@NotNull final LoginParams params) {
        return Intrinsics.areEqual(params.loginAction, "logout");
    }

    @Override
    public void handle(@NotNull LoginParams params) {
        he.a_2.b_2 logger = he.a_2.a;

        logger.f("LogoutLoginParamsHandler.handleLogout()");

        // Stored credentials are cleared only on a successful logout; a failed one leaves them.
        if (params.isSuccess) {
            String authKey = AuthKeys.buildAuthKey(params.authority);
            logger.f("LogoutLoginParamsHandler.handleLogout(), authKey: " + authKey);

            int initMarker = DefaultPreferencesProvider.initMarker;
            // Read only to log whether the key is present; removal happens either way.
            Object authKeyFromPrefs = PreferencesHelper.getPreferences().getAll().get(authKey);
            logger.f("LogoutLoginParamsHandler.handleLogout(), authKey from prefs present: " + (authKeyFromPrefs != null));

            // Both keys are removed in one edit. apply writes asynchronously, so the removal may
            // not have reached disk when this returns.
            SharedPreferences.Editor editor = PreferencesHelper.getPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.remove(authKey);
            editor.remove(("EncryptServiceV23" + authKey));
            editor.apply();
        }

    }
}
