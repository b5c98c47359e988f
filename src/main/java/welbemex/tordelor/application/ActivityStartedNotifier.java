/*
 * Posted to the main thread when an activity starts; calls onStarted on each non-null listener in
 * the application's static activityListeners list.
 */
package welbemex.tordelor.application;

import android.app.Activity;

public final class ActivityStartedNotifier implements Runnable {
    public ActivityStartedNotifier(Activity activity) {

    }

    @Override
    public final void run() {
        for (TordelorApplication.ActivityListener listener : TordelorApplication.activityListeners) {
            if (listener != null) {
                listener.onStarted();
            }
        }
    }
}
