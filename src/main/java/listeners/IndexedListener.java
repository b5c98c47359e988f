/*
 * Routes a preference change to WorkManager under one fixed unique work name, so the switch-on and
 * switch-off paths always act on the same request. Other indexes do nothing. Every index returns
 * true.
 */
package listeners;

import androidx.preference.Preference;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Preference change listener whose behaviour is chosen by an index.
 * <p>
 * Index 3 is the settings screen's logging switch: turning logging on schedules the given one-time
 * request (the worker that turns logging off again once its initial delay has passed), replacing a
 * request scheduled by an earlier switch-on; turning logging off cancels it. The change is always
 * accepted.
 */
public final class IndexedListener implements Preference.OnPreferenceChangeListener {
    /** Unique work name of the logging timeout request. */
    public static final String LOGGING_TIMEOUT_WORK = "LoggingTimeoutWorker";

    public final int index;
    public final WorkManager workManager;
    public final OneTimeWorkRequest request;

    public IndexedListener(int index, WorkManager workManager, OneTimeWorkRequest request) {
        this.index = index;
        this.workManager = workManager;
        this.request = request;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (this.index == 3) {
            // Only a Boolean true counts as on; null, false or the string "true" all go to the
            // cancel branch.
            if (Boolean.TRUE.equals(newValue)) {
                // REPLACE drops any pending request of that name, so the delay starts again from
                // this switch-on.
                this.workManager.enqueueUniqueWork(LOGGING_TIMEOUT_WORK, ExistingWorkPolicy.REPLACE, this.request);
            } else {
                this.workManager.cancelUniqueWork(LOGGING_TIMEOUT_WORK);
            }
        }
        return true;
    }
}
