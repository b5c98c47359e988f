package welbemex.tordelor.applock;

import java.util.TimerTask;

/**
 * This class implements the [TimerTask] used to count down to the time when the
 * app should be locked.
 */
public final class LockTimerTask extends TimerTask {

    private final AppLockTimer appLockTimer;

    public LockTimerTask(final AppLockTimer appLockTimer) {
        this.appLockTimer = appLockTimer;
    }

    /**
     * Locks the app and cancels the pending task.
     */
    @Override
    public void run() {
        // Runs on the Timer thread, so it locks the same monitor as AppLockTimer before touching
        // the shared task field.
        synchronized (appLockTimer) {
            // The app is locked before the pending task is cleared, so a foreground event waiting
            // on the lock sees the cleared field only after locking is done.
            appLockTimer.appLockRepository.lockApp();

            // Java monitors are reentrant, so this inner block on the same object does not block.
            synchronized (appLockTimer) {
                final TimerTask timerTask = appLockTimer.timerTask;
                if (timerTask != null) {
                    // This is normally the running task itself; cancelling it only stops future
                    // runs.
                    timerTask.cancel();
                }
                appLockTimer.timerTask = null;
            }
        }
    }
}
