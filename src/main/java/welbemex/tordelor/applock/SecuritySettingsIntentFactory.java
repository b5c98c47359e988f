package welbemex.tordelor.applock;

import android.content.Intent;

/**
 * Lazily supplies the intent that opens the Android security settings screen.
 */
public final class SecuritySettingsIntentFactory extends s9.l_2 implements r9.a_2 {
    public static final SecuritySettingsIntentFactory instance = new
            SecuritySettingsIntentFactory(0);

    public SecuritySettingsIntentFactory(final int arity) {
        super(arity);
    }

    @Override
    public Object b() {
        return new Intent("android.settings.SECURITY_SETTINGS");
    }
}
