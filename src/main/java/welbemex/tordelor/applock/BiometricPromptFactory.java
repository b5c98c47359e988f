/*
 * Builds a BiometricChallengerImpl from the UI's application context, coroutine scope and lazily
 * computed status each time it is invoked, so creating the challenger can wait until it is first
 * called.
 */
package welbemex.tordelor.applock;

import app.biometric.BiometricChallengerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BiometricPromptFactory extends Lambda implements Function0 {
    public final AppLockUi ui;

    public BiometricPromptFactory(final AppLockUi ui) {
        super(0);

        this.ui = ui;
    }

    @Override
    public Object invoke() {
        final AppLockUi ui = this.ui;
        return new BiometricChallengerImpl(ui.appContext, ui.coroutineScope,
                ui.lazyStatus);
    }
}
