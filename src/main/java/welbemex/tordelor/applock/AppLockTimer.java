/*
 * Starts a countdown to lock the app when the activity lifecycle monitor reports that no activity
 * is in the foreground, and cancels it when one comes back. A property-change callback on the
 * monitor reacts only to the activityInForeground property. It reads the timeout from the
 * repository and schedules a LockTimerTask on a Timer created lazily; when the task fires, it
 * calls the repository's lockApp. The pending task is state shared between the callback and the
 * task, and both guard it with this object's monitor.
 */
package welbemex.tordelor.applock;

import kotlin.LazyKt;

import androidx.databinding.Observable;

import java.util.Timer;
import java.util.TimerTask;

import welbemex.tordelor.BR;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Locks the app once it has stayed in the background for the configured timeout.
 */
public final class AppLockTimer {
    /**
     * Null when no countdown is running; the callback and LockTimerTask read and write it while
     * holding this object's lock.
     */
    public LockTimerTask timerTask = null;

    public final AppLockRepository appLockRepository;

    public final Lazy timer;

    public AppLockTimer(final ActivityLifecycleMonitor activityLifecycleMonitor,
            final AppLockRepository appLockRepository) {
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(appLockRepository, "appLockRepository");

        this.appLockRepository = appLockRepository;
        // The Timer and its background thread are created on first use, the first time the app
        // goes to the background with a timeout set.
        timer = LazyKt.lazy(TimerFactory.factory);

        activityLifecycleMonitor.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(final Observable
                            observable, final int propertyId) {
                        if (propertyId == BR.activityInForeground) {
                            if (activityLifecycleMonitor.isActivityInForeground()) {
                                // app is in foreground, stop countdown to app lock
                                synchronized (AppLockTimer.this) {
                                    final TimerTask pendingTask = timerTask;
                                    if (pendingTask != null) {
                                        pendingTask.cancel();
                                    }
                                    timerTask = null;
                                }
                            } else {
                                // app is in background, start countdown to lock the app
                                synchronized (AppLockTimer.this) {
                                    // A null timeout means none is set, so nothing is scheduled
                                    // and the app stays unlocked in the background.
                                    final Long timeoutInMillis = AppLockTimer.this.appLockRepository.getTimeoutInMillis();

                                    if (timeoutInMillis != null) {
                                        // The repository gives the timeout in milliseconds,
                                        // as Timer.schedule takes it.
                                        final long timeout = timeoutInMillis;

                                        // The task is stored before scheduling so a return to the
                                        // foreground can cancel it; e.g. a 30000 ms timeout locks
                                        // the app 30 s after backgrounding unless the foreground
                                        // branch cancels the task first.
                                        final LockTimerTask timerTask = new LockTimerTask(AppLockTimer.this);
                                        AppLockTimer.this.timerTask = timerTask;
                                        ((Timer) timer.getValue()).schedule(timerTask, timeout);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Supplies the Timer to the lazy holder; it keeps no state, so the one shared instance serves
     * every AppLockTimer.
     */
    public static final class TimerFactory extends Lambda implements Function0 {
        public static final TimerFactory factory = new TimerFactory(0);

        public TimerFactory(final int arity) {
            super(arity);
        }

        @Override
        public Object invoke() {
            return new Timer();
        }
    }
}
