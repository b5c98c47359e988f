/*
 * Stores the lock screen fragment it receives in the UI's weak fragment reference and then resumes
 * the waiting coroutine with that same fragment. Because the reference is set before resuming, the
 * resumed code and the unlock-state collector both find fragmentRef already pointing at this
 * instance. The weak reference does not keep a fragment alive after the system drops it.
 */
package welbemex.tordelor.applock;

import java.lang.ref.WeakReference;

import lockscreen.LockScreenFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRefCapture extends Lambda implements Function1 {
    public final AppLockUi ui;
    public final Continuation<LockScreenFragment> continuation;

    public ActivityRefCapture(final AppLockUi ui, final SafeContinuation continuation) {
        super(1);

        this.ui = ui;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(final Object obj) {
        final LockScreenFragment controller = (LockScreenFragment) obj;
        Intrinsics.checkNotNullParameter(controller, "it");

        final WeakReference weakReference = new WeakReference<>(controller);
        ui.fragmentRef = weakReference;

        this.continuation.resumeWith(controller);

        return Unit.INSTANCE;
    }
}
