/*
 * Gives TaskStore and TaskTimer their composition root names.
 */
package com.welbemex.beacon.common.taskscheduling

/** The composition root's names for the alarm task scheduler and the refresh timer. */
typealias SyncTaskScheduler = TaskStore
typealias TaskScheduler = TaskTimer
