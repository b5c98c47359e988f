/*
 * Declares an empty final class with no fields or methods.
 */
package com.welbemex.beacon.taskscheduling;

public final class SchedulingHelper {
}
