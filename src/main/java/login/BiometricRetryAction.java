/*
 * Dialog action that issues the biometric challenge again for the same flow, activity and URL.
 */
package login;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BiometricRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppCompatActivity activity;
    public final String url;
    public final BiometricLoginFlow owner;

    public BiometricRetryAction(BiometricLoginFlow owner, AppCompatActivity activity, String url) {
        super(0);
        this.owner = owner;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Unit invoke() {
        // The boolean result is ignored, so if no challenge can be issued any more, the retry has
        // no visible effect.
        BiometricLoginFlow.tryBiometricLogin(this.owner, this.activity, this.url);
        return Unit.INSTANCE;
    }
}
