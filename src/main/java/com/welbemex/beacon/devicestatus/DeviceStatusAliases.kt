/*
 * Gives DeviceStatusMonitor and DeviceStatusComponents their Bluetooth-specific names.
 */
package com.welbemex.beacon.devicestatus

/** The composition root's names for the Bluetooth state monitor and its prompter. */
typealias BluetoothStatusMonitor = DeviceStatusMonitor
typealias BluetoothStatusPrompter = DeviceStatusComponents
