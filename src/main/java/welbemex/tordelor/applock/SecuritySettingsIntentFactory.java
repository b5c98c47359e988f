/*
 * Produces a new Intent for the system security settings screen each time it is invoked; it holds
 * no state, so the shared instance can be reused.
 */
package welbemex.tordelor.applock;

import android.content.Intent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecuritySettingsIntentFactory extends Lambda implements Function0 {
    public static final SecuritySettingsIntentFactory instance = new
            SecuritySettingsIntentFactory(0);

    public SecuritySettingsIntentFactory(final int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return new Intent("android.settings.SECURITY_SETTINGS");
    }
}
