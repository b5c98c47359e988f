/*
 * A value type for one location request, built from an accuracy level or from the matching
 * priority. The two enums are tied by ordinal: conversion goes by position, so PASSIVE and
 * PRIORITY_NO_POWER are the same level. The interval also serves as fastest interval, timeout and
 * minimum time, and the displacement as minimum distance.
 */
package welbemex.tordelor.location

/**
 * What one location lookup asks for: how accurate the fix must be (which platform provider or
 * Play services priority serves it), the smallest displacement between updates in metres and the
 * update interval in milliseconds. The interval also bounds how long a lookup waits for a fix.
 */
class LocationRequestConfig(
    @JvmField val accuracy: Accuracy,
    @JvmField val smallestDisplacement: Float,
    @JvmField val interval: Long,
) {
    /** The web bridge names the accuracy by its priority. */
    constructor(priority: Priority, smallestDisplacement: Float, interval: Long) :
        this(Accuracy.values()[priority.ordinal], smallestDisplacement, interval)

    /** The same level as [accuracy], in Play services terms. */
    val priority: Priority
        get() = Priority.values()[accuracy.ordinal]

    /** Updates come no faster than the interval asks. */
    val fastestInterval: Long
        get() = interval

    /** How long a lookup waits for a fix before it reports a timeout. */
    val timeout: Long
        get() = interval

    /** The platform location manager's names for the interval and the displacement. */
    val minTime: Long
        get() = interval

    val minDistance: Float
        get() = smallestDisplacement

    /** Accuracy levels, from a GPS fix down to locations other apps asked for. */
    enum class Accuracy {
        /**
         * The order matters, because conversions to and from Priority use ordinal. Adding or
         * reordering a constant here needs the same change in Priority.
         */
        HIGH_ACCURACY, BALANCED_POWER_ACCURACY, LOW_POWER, PASSIVE;

        companion object {
            /** Medium accuracy is the balanced level. */
            @JvmField
            val MEDIUM = BALANCED_POWER_ACCURACY
        }
    }

    /** The accuracy levels as Play services priorities, in the same order as [Accuracy]. */
    enum class Priority {
        PRIORITY_HIGH_ACCURACY, PRIORITY_BALANCED_POWER_ACCURACY, PRIORITY_LOW_POWER, PRIORITY_NO_POWER;

        companion object {
            @JvmField
            val HIGH = PRIORITY_HIGH_ACCURACY

            /**
             * PRIORITY_BALANCED_POWER_ACCURACY has ordinal 1, so a config made with this MEDIUM
             * gets accuracy BALANCED_POWER_ACCURACY, the same as Accuracy.MEDIUM.
             */
            @JvmField
            val MEDIUM = PRIORITY_BALANCED_POWER_ACCURACY
        }
    }

    /**
     * Float.compareTo treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
     * Float.hashCode. Equal configs therefore hash alike and can serve as map keys.
     */
    override fun equals(other: Any?): Boolean =
        other is LocationRequestConfig && accuracy == other.accuracy &&
            smallestDisplacement.compareTo(other.smallestDisplacement) == 0 && interval == other.interval

    override fun hashCode(): Int = (accuracy.hashCode() * 31 + smallestDisplacement.hashCode()) * 31 + interval.hashCode()

    override fun toString(): String =
        "LocationRequestConfig(accuracy=$accuracy, smallestDisplacement=$smallestDisplacement, interval=$interval)"
}
