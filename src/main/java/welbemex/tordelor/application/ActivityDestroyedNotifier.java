/*
 * Posted to the main thread when an activity is destroyed; calls onDestroyed on each non-null
 * listener in the application's static activityListeners list.
 */
package welbemex.tordelor.application;

import android.app.Activity;

public final class ActivityDestroyedNotifier implements Runnable {
    public ActivityDestroyedNotifier(Activity activity) {

    }

    @Override
    public final void run() {
        for (TordelorApplication.ActivityListener listener : TordelorApplication.activityListeners) {
            if (listener != null) {
                listener.onDestroyed();
            }
        }
    }
}
