/*
 * Turns Beacon campaigns into AltBeacon monitoring regions and ranges each region only while the
 * device is inside it. updateCampaigns narrows the beacons with the nearest-beacon filter and
 * diffs the resulting regions against activeRegions under a lock. It then either starts scanning
 * or tears everything down. Monitor events read from eventFlow drive ranging: INSIDE starts it for
 * that region and OUTSIDE stops it. The BeaconManager and forwarder are built lazily on first use,
 * and activeRegions is the state shared between coroutines.
 */
package com.welbemex.beacon.altbeacon

import android.app.Notification
import android.content.Context
import androidx.fragment.app.i
import com.welbemex.beacon.BeaconIds
import com.welbemex.beacon.common.beacon.Beacon
import com.welbemex.beacon.common.beacon.BeaconEventPayload
import com.welbemex.beacon.common.beacon.MonitorEventPayload
import com.welbemex.beacon.common.beacon.NearestBeaconFilter
import com.welbemex.beacon.common.beacon.Region
import com.welbemex.beacon.common.campaign.ExtendedCampaignSession
import com.welbemex.beacon.dependencies.BluetoothAvailabilityReference
import events.MutableEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Settings

class BeaconService(context: Context, private val beaconMonitoringFilter: NearestBeaconFilter,
                    bleSupportProvider: BluetoothAvailabilityReference, private val foregroundServiceNotification: Notification) :
    ExtendedCampaignSession {

    override val eventFlow: MutableEventFlow<BeaconEventPayload> = MutableEventFlow()
    /**
     * Regions currently meant to be monitored; read and replaced only inside blocks synchronized
     * on this set.
     */
    private val activeRegions: MutableSet<Region> = mutableSetOf()

    private val scope: CoroutineScope = GlobalScope
    private val bleSupportProvider: () -> Boolean = bleSupportProvider
    private val context = context.applicationContext
    /**
     * getInstanceForApplication returns the process-wide manager, so the Eddystone UID and TLM
     * parsers added on first access apply to every later call.
     */
    private val beaconManager: BeaconManager by lazy {
        BeaconManager.getInstanceForApplication(context).apply {
            beaconParsers.add(BeaconParser().setBeaconLayout(BeaconParser.EDDYSTONE_UID_LAYOUT))
            beaconParsers.add(BeaconParser().setBeaconLayout(BeaconParser.EDDYSTONE_TLM_LAYOUT))
        }
    }

    /**
     * Registered as both monitor and range notifier; if the factory result is not a
     * BeaconEventForwarder, the cast throws on first access.
     */
    private val monitorNotifier: BeaconEventForwarder by lazy {
        ForwarderFactory(this)() as BeaconEventForwarder
    }

    private val notificationId = BeaconIds.beacon_foreground_service_notification

    override fun observeChanges() = eventFlow

    /**
     * Called by updateCampaigns when at least one region remains; without BLE it returns before
     * subscribing or registering notifiers.
     */
    private fun startScanning() {
        i(tag = this, message = "start()")
        if (!bleSupportProvider()) {
            i(tag = this, message = "Device does not support BLE")
            return
        }
        // Takes the same lock as updateCampaigns so the region set cannot be replaced mid-loop,
        // and subscribes onMonitorEvent before monitoring begins.
        synchronized(activeRegions) {
            eventFlow.collect(::onMonitorEvent)
            beaconManager.addMonitorNotifier(monitorNotifier)
            beaconManager.addRangeNotifier(monitorNotifier)
            startMonitoring(activeRegions)
        }
    }

    /**
     * Stops every region the manager reports as monitored or ranged, not just activeRegions, which
     * is left as is for the next diff.
     */
    override fun stop() {
        eventFlow.removeObserver(::onMonitorEvent)
        stopMonitoring(beaconManager.monitoredRegions.map { it.toRegion() })
        beaconManager.rangedRegions.map { it.toRegion() }.forEach {
            stopRanging(it)
        }
        beaconManager.removeAllMonitorNotifiers()
        beaconManager.removeAllRangeNotifiers()
    }

    /**
     * Only MonitorEventPayload has any effect; other payloads and event types are ignored.
     */
    private fun onMonitorEvent(eventPayload: BeaconEventPayload) {
        when(eventPayload) {
            is MonitorEventPayload -> {
                i(tag = this, message = "Monitoring event: region ${eventPayload.region.id} - type: ${eventPayload.eventType}")
                when (eventPayload.eventType) {
                    MonitorEventPayload.MonitorEventType.INSIDE -> startRanging(eventPayload.region)
                    MonitorEventPayload.MonitorEventType.OUTSIDE -> stopRanging(eventPayload.region)
                    else -> {
                        // noop
                    }
                }
            }
        }
    }

    /**
     * Returns at once while the work runs in GlobalScope; non-Beacon items are dropped, so three
     * campaigns holding two Beacons give two beacons.
     */
    override fun updateCampaigns(campaigns: Collection<*>) {
        val beacons = campaigns.filterIsInstance<Beacon>()
        i(tag = this, message = "update() with ${beacons.size} beacon(s)")
        scope.launch {
            // Each region id is uuid-major-minor; toSet drops regions equal under Region.equals,
            // the same equality the diff below relies on.
            val beaconsToMonitor = beaconMonitoringFilter.limitToNearest(beacons).map {
                Region("${it.uuid}-${it.majorIdentifier}-${it.minorIdentifier}",
                    it.uuid,
                    it.majorIdentifier,
                    it.minorIdentifier)
            }.toSet().toList()
            synchronized(activeRegions) { // prevent multiple regions being updated at once
                // Example: active {A, B} and new [B, C] give added [C] and removed [A]; A stops
                // monitoring and ranging, C starts monitoring, B is untouched.
                val added = beaconsToMonitor.filter { !activeRegions.contains(it) }
                val removed = activeRegions.filter { !beaconsToMonitor.contains(it) }
                activeRegions.clear()
                activeRegions.addAll(beaconsToMonitor)
                stopMonitoring(removed)
                removed.forEach {
                    stopRanging(it)
                }
                startMonitoring(added)
            }
            // An empty result tears down all monitoring and ranging; otherwise startScanning
            // re-monitors every active region.
            if (beaconsToMonitor.isNotEmpty()) {
                startScanning()
            } else {
                stop()
            }
        }
    }

    private fun startMonitoring(regions: Collection<Region>) {
        regions.forEach {
            beaconManager.startMonitoring(it.toMonitoringRegion())
        }
    }
    private fun stopMonitoring(regions: List<Region>) {
        regions.forEach {
            beaconManager.stopMonitoring(it.toMonitoringRegion())
        }
    }

    private fun startRanging(region: Region) {
        beaconManager.startRangingBeacons(region.toMonitoringRegion())
    }
    private fun stopRanging(region: Region) {
        beaconManager.stopRangingBeacons(region.toMonitoringRegion())
    }

    override fun start() {
        i(tag = this, message = "start()")
        if (!bleSupportProvider()) {
            i(tag = this, message = "Device does not support BLE")
            return
        }
        // The foreground-service strategy with forced long scans is applied only while no consumer
        // is bound; otherwise the existing settings stay.
        if (!beaconManager.isAnyConsumerBound) {
            beaconManager.adjustSettings(
                Settings(
                    scanStrategy = Settings.ForegroundServiceScanStrategy(foregroundServiceNotification, notificationId),
                    longScanForcingEnabled = true,
                )
            )
        }
        beaconManager.addMonitorNotifier(monitorNotifier)
        beaconManager.addRangeNotifier(monitorNotifier)
    }

}
