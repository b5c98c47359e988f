/*
 * Posted to the main thread when an activity resumes; calls onResumed on each non-null listener in
 * the application's static activityListeners list.
 */
package welbemex.tordelor.application;

import android.app.Activity;

public final class ActivityResumedNotifier implements Runnable {
    public ActivityResumedNotifier(Activity activity) {

    }

    @Override
    public final void run() {
        for (TordelorApplication.ActivityListener listener : TordelorApplication.activityListeners) {
            if (listener != null) {
                listener.onResumed();
            }
        }
    }
}
