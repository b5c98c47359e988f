/*
 * Holds the suspended state of AppLockUi.checkAppLockResult between its suspension points. When
 * resumed, invokeSuspend stores the result, marks the resume in labelState and calls
 * checkAppLockResult again with this continuation so it carries on from its saved label.
 */
package welbemex.tordelor.applock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The continuation for the [checkAppLockResult] function.
 */
@DebugMetadata(c = "welbemex.tordelor.applock.AppLockUi", f = "AppLockUi.kt", l = {123, 125}, m = "checkAppLockResult")
public final class CheckAppLockResultContinuation extends ContinuationImpl {
    public AppLockUi caller;
    public AppLockUi.AppLockResult previousResult;
    public Object result;
    public int labelState;

    public final AppLockUi ui;

    public CheckAppLockResultContinuation(final AppLockUi ui, final Continuation<? super
            CheckAppLockResultContinuation> continuation) {
        super((Continuation) continuation);

        this.ui = ui;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit (1 << 31) flags this call as a resumption, not a fresh call.
        this.labelState |= 1 << 31;

        return AppLockUi.checkAppLockResult(this.ui, null, this);
    }
}
