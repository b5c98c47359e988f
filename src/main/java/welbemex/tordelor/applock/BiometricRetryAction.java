package welbemex.tordelor.applock;

import lockscreen.LockScreenFragment;

import welbemex.tordelor.applock.AppLockRepository.AppLockState.Locked;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The action performed when the user chooses to retry biometrics.
 *
 * This function restarts the authentication process with the configuration provided.
 */
public final class BiometricRetryAction extends Lambda implements Function0 {
    /**
     * Holds what is needed to restart the challenge against the same lock screen and lock state.
     */
    public final AppLockUi ui;
    public final AppCompatActivity activity;
    public final LockScreenFragment controller;
    public final Locked config;

    public BiometricRetryAction(final AppLockUi ui, final AppCompatActivity activity, final LockScreenFragment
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
    public Object invoke() {
        // Reuses the config captured when the dialog was created, so a retry asks for the same
        // authentication as before.
        AppLockUi.retryBiometric(this.ui, this.activity, this.controller, this.config);
        return Unit.INSTANCE;
    }
}
