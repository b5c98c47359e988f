package welbemex.tordelor.applock;

import app.biometric.BiometricChallengerImpl;

/**
 * Lazily builds the biometric challenger from the UI's application context, coroutine scope and
 * status.
 */
public final class BiometricPromptFactory extends s9.l_2 implements r9.a_2 {
    public final AppLockUi ui;

    public BiometricPromptFactory(final AppLockUi ui) {
        super(0);

        this.ui = ui;
    }

    @Override
    public Object b() {
        final AppLockUi ui = this.ui;
        return new BiometricChallengerImpl(ui.appContext, ui.coroutineScope,
                ui.lazyStatus);
    }
}
