package welbemex.tordelor.applock;

/**
 * The continuation for the [signOutAsync] function.
 */
@l9.e_2(c = "welbemex.tordelor.applock.AppLockUi", f = "AppLockUi.kt", l = 244, m = "signOutAsync")
public final class SignOutAsyncContinuation extends l9.c_2 {
    public AppLockUi caller;
    public Object result;
    public int label;

    public final AppLockUi ui;

    public SignOutAsyncContinuation(final AppLockUi ui, final j9.d_2<? super
            SignOutAsyncContinuation> continuation) {
        super((j9.d_2) continuation);

        this.ui = ui;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of the label so signOutAsync treats this as a resumed call and reuses
        // the continuation.
        this.label |= 1 << 31;

        return AppLockUi.signOutAsync(this.ui, null, this);
    }
}
