/*
 * Posted to the main thread when an activity is created; calls onCreated on each non-null listener
 * in the application's static activityListeners list.
 */
package welbemex.tordelor.application;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedNotifier implements Runnable {
    public ActivityCreatedNotifier(Activity activity, Bundle bundle) {

    }

    @Override
    public final void run() {
        for (TordelorApplication.ActivityListener listener : TordelorApplication.activityListeners) {
            if (listener != null) {
                listener.onCreated();
            }
        }
    }
}
