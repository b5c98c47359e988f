package welbemex.tordelor.applock;

/**
 * The continuation for the [checkAppLockResult] function.
 */
@l9.e_2(c = "welbemex.tordelor.applock.AppLockUi", f = "AppLockUi.kt", l = {123, 125}, m = "checkAppLockResult")
public final class CheckAppLockResultContinuation extends l9.c_2 {
    // Fields keep values across suspension points of checkAppLockResult so it can resume where it
    // left off.
    public AppLockUi caller;
    public AppLockUi.AppLockResult previousResult;
    public Object result;
    public int labelState;

    public final AppLockUi ui;

    public CheckAppLockResultContinuation(final AppLockUi ui, final j9.d_2<? super
            CheckAppLockResultContinuation> continuation) {
        super((j9.d_2) continuation);

        this.ui = ui;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of the label so checkAppLockResult reuses this continuation instead of
        // creating a new one.
        this.labelState |= 1 << 31;

        return AppLockUi.checkAppLockResult(this.ui, null, this);
    }
}
