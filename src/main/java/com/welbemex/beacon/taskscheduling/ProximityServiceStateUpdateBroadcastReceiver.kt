/*
 * Runs on the scheduler's alarm: it processes present campaign messages and then runs the task
 * scheduler, which arms this same PendingIntent for the next alarm, so the two form a repeating
 * loop.
 */
package com.welbemex.beacon.taskscheduling

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welbemex.beacon.BeaconIds
import com.welbemex.beacon.dependencies.DependencyProvider

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.welbemex.beacon.dependencies.getCampaignManager

/**
 * A [BroadcastReceiver] that, on receipt of the associated [PendingIntent], processes the present
 * campaign messages and runs the task scheduler again.
 */
class ProximityServiceStateUpdateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val dependencies = DependencyProvider.getDependencies(context)

        // The work runs in GlobalScope, so onReceive returns before processing finishes.
        GlobalScope.launch {
            dependencies.getCampaignManager().processPresentMessages()
            // This runs after processing, so the next alarm is chosen from the repository state
            // left by processPresentMessages.
            dependencies.getTaskScheduler().runTask()
        }
    }

    companion object {

        /**
         * A fixed request code with the same explicit intent yields a matching PendingIntent on
         * every call, so the alarm set by the scheduler and the cancel in clear refer to the same
         * one.
         */
        fun createPendingIntent(context: Context): PendingIntent =
            PendingIntent.getBroadcast(
                /*context=*/ context,
                /*requestCode=*/ BeaconIds.proximity_service_state_update_broadcast_receiver,
                /*intent=*/ Intent(context, ProximityServiceStateUpdateBroadcastReceiver::class.java),
                /*flags=*/ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }
}
