/*
 * Holds the suspended state of AppLockUi.signOutAsync between suspensions. When resumed,
 * invokeSuspend stores the result, sets the sign bit of label to flag a resumption, and calls
 * signOutAsync again with this continuation so it continues from its saved label.
 */
package welbemex.tordelor.applock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The continuation for the [signOutAsync] function.
 */
@DebugMetadata(c = "welbemex.tordelor.applock.AppLockUi", f = "AppLockUi.kt", l = 244, m = "signOutAsync")
public final class SignOutAsyncContinuation extends ContinuationImpl {
    public AppLockUi caller;
    public Object result;
    public int label;

    public final AppLockUi ui;

    public SignOutAsyncContinuation(final AppLockUi ui, final Continuation<? super
            SignOutAsyncContinuation> continuation) {
        super((Continuation) continuation);

        this.ui = ui;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 1 << 31;

        return AppLockUi.signOutAsync(this.ui, null, this);
    }
}
