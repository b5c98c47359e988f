/*
 * A zero-argument function that returns AppConfig's default SharedPreferences, fetching them anew
 * on each call without caching them here.
 */
package app.dependencies;

import config.AppConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsPreferencesProvider extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
    }

    protected SettingsPreferencesProvider() {
        super(0, null, null, null, 0);
    }

    @Override
    public final Object invoke() {
        return AppConfig.getDefaultPreferences();
    }
}
