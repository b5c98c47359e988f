/*
 * A shared singleton Function0 that hands out the app SharedPreferences from AppConfig, reading
 * them afresh on every call.
 */
package app.dependencies;

import android.content.SharedPreferences;

import config.AppConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesProvider extends Lambda implements Function0 {
    public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider(0);

    public AppPreferencesProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        SharedPreferences preferences = AppConfig.getAppPreferences();
        // Throws NullPointerException when AppConfig has no app preferences, so callers never
        // receive null from this provider.
        Intrinsics.checkNotNullExpressionValue(preferences, "getAppPreferences(...)");
        return preferences;
    }
}
