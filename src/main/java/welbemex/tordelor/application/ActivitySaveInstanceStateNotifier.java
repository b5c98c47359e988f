/*
 * Posted to the main thread when an activity saves its instance state; calls onSaveInstanceState
 * on each non-null listener in the application's static activityListeners list, passing no bundle
 * along.
 */
package welbemex.tordelor.application;

import android.app.Activity;
import android.os.Bundle;

public final class ActivitySaveInstanceStateNotifier implements Runnable {
        public ActivitySaveInstanceStateNotifier(Activity activity, Bundle bundle) {

        }

        @Override
        public final void run() {
            for (TordelorApplication.ActivityListener listener : TordelorApplication.activityListeners) {
                if (listener != null) {
                    listener.onSaveInstanceState();
                }
            }
        }
}
