/*
 * Watches the Bluetooth adapter's on/off broadcasts through a receiver registered on the
 * application context, which startMonitoring and stopMonitoring add and remove as a pair. When the
 * adapter turns off, promptIfBluetoothDisabled either shows a dialog or passes a prepared
 * notification's details onward, depending on the prompter's provider result. When it turns on,
 * the campaign manager's dispatchMessages runs in a background coroutine.
 */
package com.welbemex.beacon.devicestatus

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.s_2

import com.welbemex.beacon.JBeaconIds
import com.welbemex.beacon.JBeaconStrings
import com.welbemex.beacon.RequestCodes
import com.welbemex.beacon.dependencies.BluetoothLeReference
import com.welbemex.beacon.dependencies.ProximityComponent
import com.welbemex.beacon.dependencies.ProximityDependencies

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import appinfo.AppInfo
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.content.ContextCompat

class DeviceStatusMonitor(
    context: Context,
    val dependencies: BluetoothLeReference,
    val bluetoothServiceStatusPrompter: DeviceStatusComponents,
) {

    /**
     * Registering on the application context lets the receiver outlive any single activity.
     */
    val appContext: Context = context.applicationContext

    val retryCounter = AtomicInteger(0)

    /**
     * Lazy, so the same receiver and filter instances go to both register and unregister.
     */
    val stateFlow = lazy { AdapterStateReceiver() }
    val promptFlow = lazy { IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED) }

    /** Whether the adapter state receiver is registered. */
    private val monitoring = AtomicBoolean(false)

    /** Starts watching the Bluetooth adapter's state; a second call while watching does nothing. */
    fun startMonitoring() {
        // compareAndSet lets only one of several or repeated calls register the receiver.
        if (monitoring.compareAndSet(false, true)) {
            ContextCompat.registerReceiver(appContext, stateFlow.value, promptFlow.value, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /** Stops watching the Bluetooth adapter's state. */
    fun stopMonitoring() {
        // Skipping when not registered keeps unregisterReceiver from throwing on a stop without a
        // start or on a second stop.
        if (monitoring.compareAndSet(true, false)) {
            appContext.unregisterReceiver(stateFlow.value)
        }
    }

    /**
     * A nested class with no reference to the monitor, so it looks up its dependencies from the
     * context on each broadcast.
     */
    class AdapterStateReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            val dependencies = ProximityDependencies.getDependencies(context)
            // A null intent or a missing extra gives null or Int.MIN_VALUE, and the turning-on and
            // turning-off states match no branch, so all of these do nothing.
            when (intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                BluetoothAdapter.STATE_OFF -> promptIfBluetoothDisabled((dependencies as ProximityComponent).bluetoothStatus())
                BluetoothAdapter.STATE_ON -> {
                    // onReceive returns at once while dispatch continues in a coroutine not tied
                    // to the receiver.
                    GlobalScope.launch {
                        dependencies.campaignManager.dispatchMessages()
                    }
                }
            }
        }
    }

    companion object {

        fun promptIfBluetoothDisabled(prompter: DeviceStatusComponents) {

            // A true provider result means the dialog path, false means the notification path.
            if ((prompter.provider.invoke() as Boolean)) {
                // Dialog building and showing run on the main thread; the positive button opens
                // the prompter's intent and cancel just dismisses.
                prompter.scope.launch(Dispatchers.Main) {
                    (prompter.statusProvider.invoke() as AlertDialog.Builder).
                    setMessage(JBeaconStrings.bluetooth_service_disabled_dialog_message).
                    setPositiveButton(JBeaconStrings.bluetooth_service_disabled_dialog_action) { _, _ ->
                        prompter.scope.launch { StartActivityCoroutine.startActivity(prompter) }
                    }.
                    setNegativeButton(JBeaconStrings.cancel, null).
                    show()
                }
            } else {
                val context = prompter.appContext
                // The request code comes from an integer resource, and the message is formatted
                // with the app name.
                val requestCode = context.resources.getInteger(RequestCodes.bluetooth_service_status_start_activity_request_code)
                s_2.c(
                    prompter.appContext,
                    prompter.filterFactory.value as Intent,
                    requestCode,
                    JBeaconIds.bluetooth_service_status_notification_id,
                    context.getString(JBeaconStrings.bluetooth_service_disabled_notification_title),
                    context.getString(JBeaconStrings.bluetooth_service_disabled_notification_message_format, AppInfo.getAppName()),
                    context.getString(JBeaconStrings.bluetooth_service_disabled_notification_title),
                    null,
                )
            }
        }
    }
}
