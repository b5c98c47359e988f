/*
 * Function-type aliases that name the plain lambda shapes the proximity component passes around:
 * seconds clocks, boolean checks and a message handler.
 */
package com.welbemex.beacon.dependencies

import com.welbemex.beacon.common.message.Message

/*
 * The function types of the component's `::fn` references, under the names of the classes that the
 * compiler makes for those references (the *Reference*.java files of this package, which are that
 * compiled output and stay out of the build). Kotlin files take the references under these names.
 */

/** [ProximityComponent]'s seconds clock. */
typealias DatabaseAccessReferenceB = () -> Long
/**
 * This has the same shape as DatabaseAccessReferenceB. Aliases create no distinct types, so all
 * four clock names accept any () -> Long.
 */
typealias DatabaseAccessReferenceC = () -> Long
typealias DatabaseAccessReferenceD = () -> Long
typealias DatabaseAccessReferenceE = () -> Long

/** Whether the device supports Bluetooth LE. */
typealias BluetoothLeReference = () -> Boolean
/**
 * Both this and BluetoothAvailabilityReference are interchangeable with BluetoothLeReference,
 * since any () -> Boolean fits each name.
 */
typealias BluetoothLeReferenceB = () -> Boolean
typealias BluetoothAvailabilityReference = () -> Boolean

/** Whether an activity of the app is in the foreground. */
typealias ForegroundCheckReferenceB = () -> Boolean

/** Shows the triggered messages that the notifier accepts and records when they were shown. */
typealias MessageFilterReference = (Collection<Message>) -> Unit
