package welbemex.tordelor.applock;

import java.lang.ref.Reference;

import app.biometric.BiometricAuth;

import lockscreen.LockScreenFragment;

import welbemex.tordelor.extensions.DialogExtensions;

/**
 * This coroutine executes when the state of the app lock repository changes.
 *
 * When the state is Unlocked, it cancels any pending authentication and closes
 * any open app lock dialog.
 */
@l9.e_2(c = "welbemex.tordelor.applock.AppLockUi$1", f = "AppLockUi.kt", l = {}, m = "invokeSuspend")
public final class AppLockUiStateCollector extends l9.h_2 implements r9.p_2 {
    // The lock state handed in by create(), read once when invokeSuspend runs.
    public Object state;
    public final AppLockUi ui;

    public AppLockUiStateCollector(final AppLockUi ui, final j9.d_2<? super AppLockUiStateCollector>
            continuation) {
        super(2, (j9.d_2) continuation);

        this.ui = ui;
    }

    @Override
    public j9.d_2<g9.m_2> create(final Object value, final j9.d_2<?> continuation) {
        // Each emitted state gets a fresh collector so the state field of one emission never leaks
        // into another.
        final AppLockUiStateCollector collector = new AppLockUiStateCollector(ui, (j9.d_2) continuation);
        collector.state = value;
        return (j9.d_2<g9.m_2>) (j9.d_2) collector;
    }

    @Override
    public Object invoke(final Object value, final Object continuation) {
        return ((AppLockUiStateCollector) (Object) create((AppLockRepository.AppLockState) value,
                (j9.d_2) continuation)).invokeSuspend(g9.m_2.a);
    }

    @Override
    public Object invokeSuspend(final Object obj) {
        g9.i_2.b(obj);
        // Only the Unlocked state is handled; a Locked emission leaves the lock screen and dialog
        // in place.
        if ((AppLockRepository.AppLockState) state instanceof AppLockRepository.AppLockState.Unlocked) {
            synchronized (ui) {
                // The fragment is held weakly, so it may already have been collected; both the
                // reference and its target may be null.
                final Reference oldWeakReference = ui.fragmentRef;
                if (oldWeakReference != null) {
                    final LockScreenFragment fragment = (LockScreenFragment) oldWeakReference.get();
                    if (fragment != null) {
                        fragment.R();
                    }
                }

                // The reference is cleared even when no fragment remained, so no later use can
                // reach a stale screen.
                ui.fragmentRef = null;
            }

            ((BiometricAuth) ui.biometricAuth.getValue()).cancel();

            synchronized (ui) {
                final androidx.appcompat.app.d_2 oldDialog = ui.dialog;
                if (oldDialog != null) {
                    // Any open lock dialog is dismissed so it cannot stay on screen after the app
                    // is unlocked.
                    DialogExtensions.dismissSafely(oldDialog);
                }

                ui.dialog = null;
            }
        }

        return g9.m_2.a;
    }
}
