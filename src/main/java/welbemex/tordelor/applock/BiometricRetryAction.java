package welbemex.tordelor.applock;

import lockscreen.LockScreenFragment;

import welbemex.tordelor.applock.AppLockRepository.AppLockState.Locked;

/**
 * The action performed when the user chooses to retry biometrics.
 *
 * This function restarts the authentication process with the configuration provided.
 */
public final class BiometricRetryAction extends s9.l_2 implements r9.a_2 {
    /**
     * Holds what is needed to restart the challenge against the same lock screen and lock state.
     */
    public final AppLockUi ui;
    public final g.f_2 activity;
    public final LockScreenFragment controller;
    public final Locked config;

    public BiometricRetryAction(final AppLockUi ui, final g.f_2 activity, final LockScreenFragment
            controller, final Locked config) {
        super(0);

        this.ui = ui;
        this.activity = activity;
        this.controller = controller;
        this.config = config;
    }

    /**
     * The action performed when the user chooses to retry biometrics.
     *
     * This function restarts the authentication process with the configuration provided.
     */
    @Override
    public Object b() {
        // Reuses the config captured when the dialog was created, so a retry asks for the same
        // authentication as before.
        AppLockUi.retryBiometric(this.ui, this.activity, this.controller, this.config);
        return g9.m_2.a;
    }
}
