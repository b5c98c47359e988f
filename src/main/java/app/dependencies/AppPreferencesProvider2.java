/*
 * Returns the app preferences from AppConfig on each call and throws a NullPointerException if
 * AppConfig yields null. The function holds no state, so the shared instance serves every caller.
 */
package app.dependencies;

import android.content.SharedPreferences;

import config.AppConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesProvider2 extends Lambda implements Function0 {
    public static final AppPreferencesProvider2 instance = new AppPreferencesProvider2(0);

    public AppPreferencesProvider2(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        SharedPreferences preferences = AppConfig.getAppPreferences();
        Intrinsics.checkNotNullExpressionValue(preferences, "getAppPreferences(...)");
        return preferences;
    }
}
