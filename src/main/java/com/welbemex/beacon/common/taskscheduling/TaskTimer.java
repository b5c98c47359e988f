/*
 * Contract for arming a timer at a time given in seconds and for cancelling it; it carries an
 * empty companion singleton.
 */
package com.welbemex.beacon.common.taskscheduling;

public interface TaskTimer {

    TaskTimerCompanion Companion = TaskTimerCompanion.INSTANCE;

	void scheduleAt(long scheduledTimeSeconds);

    void cancel();

	public final static class TaskTimerCompanion {
        public final static TaskTimerCompanion INSTANCE = new TaskTimerCompanion();
    }
}
