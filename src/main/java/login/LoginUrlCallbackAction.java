/*
 * Fallback action for the biometric dialog: it converts the login URL into a fallback URL and
 * passes it to the flow's loginErrorCallback. When there is no callback or no fallback URL, it
 * launches StopServiceAfterTimeout with the original URL on the flow's scope instead.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ralletec.CachedTokenLoginRenviTroContentRequestHandler;

public final class LoginUrlCallbackAction extends Lambda<Unit> implements Function0<Unit> {

    public final String url;
    public final BiometricLoginFlow owner;

    public LoginUrlCallbackAction(BiometricLoginFlow biometricLoginFlow, String url) {
        super(0);
        this.owner = biometricLoginFlow;
        this.url = url;
    }

    @Override
    public final Unit invoke() {
        BiometricLoginFlow biometricLoginFlow = this.owner;
        String loginUrl = this.url;
        String fallbackUrl = CachedTokenLoginRenviTroContentRequestHandler.toFallbackUrl(loginUrl);
        Function1<String, Unit> callback = biometricLoginFlow.loginErrorCallback;
        // Both the callback and the fallback URL must be non-null; if either is missing, the
        // coroutine path below runs.
        if (callback != null && fallbackUrl != null) {
            callback.invoke(fallbackUrl);
            return Unit.INSTANCE;
        }
        BuildersKt.launch(biometricLoginFlow.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopServiceAfterTimeout(loginUrl, null));
        return Unit.INSTANCE;
    }
}
