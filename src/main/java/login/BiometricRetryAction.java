package login;

/**
 * Retry button action: it runs the whole availability check and challenge again with the same
 * activity and URL.
 */
public final class BiometricRetryAction extends s9.l_2 implements r9.a_2 {
    public final g.f_2 activity;
    public final String url;
    public final BiometricLoginFlow owner;

    public BiometricRetryAction(BiometricLoginFlow owner, g.f_2 activity, String url) {
        super(0);
        this.owner = owner;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object b() {
        BiometricLoginFlow.tryBiometricLogin(this.owner, this.activity, this.url);
        return g9.m_2.a;
    }
}
