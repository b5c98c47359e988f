package welbemex.tordelor.location

import welbemex.tordelor.activity.ActivityLifecycleMonitor

/** Whether an activity of the app is in the foreground, in the call form the update producers use. */
internal fun ActivityLifecycleMonitor.isActivityInForeground(): Boolean = isActivityInForeground
