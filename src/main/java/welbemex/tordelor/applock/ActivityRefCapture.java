package welbemex.tordelor.applock;

import java.lang.ref.WeakReference;

import lockscreen.LockScreenFragment;

/**
 * Stores the shown lock screen fragment and resumes the waiting coroutine with it.
 */
public final class ActivityRefCapture extends s9.l_2 implements r9.l_2 {
    public final AppLockUi ui;
    public final j9.d_2<LockScreenFragment> continuation;

    public ActivityRefCapture(final AppLockUi ui, final j9.h_2 continuation) {
        super(1);

        this.ui = ui;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(final Object obj) {
        final LockScreenFragment controller = (LockScreenFragment) obj;
        s9.k_2.e(controller, "it");

        // A weak reference lets the fragment be collected after it is destroyed, even while
        // AppLockUi still holds this field.
        final WeakReference weakReference = new WeakReference<>(controller);
        ui.fragmentRef = weakReference;

        this.continuation.resumeWith(controller);

        return g9.m_2.a;
    }
}
