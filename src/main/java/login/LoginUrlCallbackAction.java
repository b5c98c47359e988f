package login;

/**
 * Fallback button action for a declined biometric prompt.
 */
public final class LoginUrlCallbackAction extends s9.l_2 implements r9.a_2 {

    public final String url;
    public final BiometricLoginFlow owner;

    public LoginUrlCallbackAction(BiometricLoginFlow biometricLoginFlow, String url) {
        super(0);
        this.owner = biometricLoginFlow;
        this.url = url;
    }

    @Override
    public final Object b() {
        BiometricLoginFlow biometricLoginFlow = this.owner;
        String loginUrl = this.url;
        String fallbackUrl = ExplicitLogoutCommand.LoginUrls.toFallbackUrl(loginUrl);
        r9.l_2<String, g9.m_2> callback = biometricLoginFlow.loginErrorCallback;
        // Both a callback and a fallback URL are needed; if either is missing, the job below gets
        // the original login URL instead.
        if (callback != null && fallbackUrl != null) {
            callback.invoke(fallbackUrl);
            return g9.m_2.a;
        }
        ca.f_2.d(biometricLoginFlow.coroutineScope, null, null, new StopServiceAfterTimeout(loginUrl, null), 3);
        return g9.m_2.a;
    }
}
