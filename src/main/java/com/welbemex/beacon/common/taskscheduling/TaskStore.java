/*
 * Contract for running a stored task by suspending, and for clearing stored tasks.
 */
package com.welbemex.beacon.common.taskscheduling;

import kotlin.coroutines.Continuation;

public interface TaskStore {
    Object runTask(Continuation continuation);

    void clear();
}
