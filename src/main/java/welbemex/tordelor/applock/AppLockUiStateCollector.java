/*
 * Runs once per app lock state value delivered to it and tears down the unlock UI that AppLockUi
 * holds when that value is Unlocked. In that case it dismisses the lock screen fragment, cancels
 * biometric authentication and closes the dialog. create builds a fresh collector holding the new
 * state, and invoke runs that copy's body at once, so each value is handled by its own instance.
 * Locked states return without any change.
 */
package welbemex.tordelor.applock;

import java.lang.ref.Reference;

import app.biometric.BiometricAuth;

import lockscreen.LockScreenFragment;

import welbemex.tordelor.extensions.DialogExtensionsKt;
import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * This coroutine executes when the state of the app lock repository changes.
 *
 * When the state is Unlocked, it cancels any pending authentication and closes
 * any open app lock dialog.
 */
@DebugMetadata(c = "welbemex.tordelor.applock.AppLockUi$1", f = "AppLockUi.kt", l = {}, m = "invokeSuspend")
public final class AppLockUiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The state value this instance handles; create sets it before invokeSuspend reads it.
    public Object state;
    public final AppLockUi ui;

    public AppLockUiStateCollector(final AppLockUi ui, final Continuation<? super AppLockUiStateCollector>
            continuation) {
        super(2, (Continuation) continuation);

        this.ui = ui;
    }

    @Override
    public Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final AppLockUiStateCollector collector = new AppLockUiStateCollector(ui, (Continuation) continuation);
        collector.state = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public Object invoke(final Object value, final Object continuation) {
        return ((AppLockUiStateCollector) (Object) create((AppLockRepository.AppLockState) value,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object obj) {
        // Rethrows if resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        if ((AppLockRepository.AppLockState) state instanceof AppLockRepository.AppLockState.Unlocked) {
            synchronized (ui) {
                // The fragment may already be collected, in which case get returns null and only
                // the reference is cleared.
                final Reference oldWeakReference = ui.fragmentRef;
                if (oldWeakReference != null) {
                    final LockScreenFragment fragment = (LockScreenFragment) oldWeakReference.get();
                    if (fragment != null) {
                        // Allowing state loss lets the dismissal go through even after the host
                        // activity has saved its state.
                        fragment.dismissAllowingStateLoss();
                    }
                }

                ui.fragmentRef = null;
            }

            ((BiometricAuth) ui.biometricAuth.getValue()).cancel();

            // The dialog field is cleared after dismissing so a later Unlocked state finds nothing
            // left to dismiss.
            synchronized (ui) {
                final AlertDialog oldDialog = ui.dialog;
                if (oldDialog != null) {
                    DialogExtensionsKt.dismissSafely(oldDialog);
                }

                ui.dialog = null;
            }
        }

        return Unit.INSTANCE;
    }
}
