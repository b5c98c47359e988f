/*
 * Keeps campaign messages refreshed and turns beacon and geofence events into triggered messages.
 * start() hands this object's handlers to the update, fetch-error and location sources on every
 * call. Only the first call after construction or after stop() builds the beacon and geofence
 * triggers and a job that refetches on each invalidation event. Message updates restart tracking,
 * forward the messages, launch a SchedulerLoop and book the next refresh four hours out. Fetch
 * errors either stop everything (HTTP 4xx) or book a retry one hour out. Location changes launch a
 * CampaignLoader, whose results come back through onUpdateMessages2.
 */
package com.welbemex.beacon.common.campaign

import android.location.Location
import com.welbemex.beacon.common.framework.exceptions.HttpException
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.common.repository.MessageListener
import com.welbemex.beacon.common.repository.MessageRepository
import com.welbemex.beacon.common.taskscheduling.TaskStore
import com.welbemex.beacon.common.taskscheduling.TaskTimer
import com.welbemex.beacon.dependencies.BluetoothLeReferenceB
import com.welbemex.beacon.dependencies.DatabaseAccessReferenceD
import com.welbemex.beacon.dependencies.ForegroundCheckReferenceB
import com.welbemex.beacon.dependencies.MessageDataInvalidEvent
import com.welbemex.beacon.dependencies.MessageFilterReference
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import welbemex.tordelor.location.AndroidLocationProvider as LocationStream
import pb.EventSource

class CampaignManager2 constructor(
    internal val campaignDataRepository: MessageRepository,
    private val triggeredMessageRepository: MessageListener,
    private val messageDataInvalidEvent: @JvmSuppressWildcards MessageDataInvalidEvent,
    private val messagesUpdatedEvent: @JvmSuppressWildcards EventSource,
    private val fetchMessagesErrorEvent: @JvmSuppressWildcards EventSource,
    private val updateLocalMessagesScheduler: TaskTimer,
    internal val proximityServiceStateUpdater: CampaignMessageRouter,
    internal val proximityServiceStateUpdateScheduler: TaskStore,
    private val beaconService: ExtendedCampaignSession,
    private val geofenceService: ExtendedCampaignSession,
    private val locationStream: LocationStream,
    private val isAppRunningInForeground: ForegroundCheckReferenceB,
    private val getCurrentTimestampSeconds: DatabaseAccessReferenceD,
    private val triggeredMessageHandler: MessageFilterReference,
    private val isProximityEnabled: BluetoothLeReferenceB,
) {
    /**
     * Every coroutine here and in both triggers runs on this shared scope, which is not tied to
     * this object, so stop() cancels the invalidation work through invalidationJob rather than
     * through the scope.
     */
    private val coroutineScope: CoroutineScope = GlobalScope
    /**
     * True from a start() that wins the compareAndSet until the next stop(); it keeps repeated
     * start() calls from building a second set of triggers.
     */
    private val startedFlag = atomic(false)

    /**
     * Stays unset when proximity is disabled, so stop() checks it before detaching.
     */
    private var beaconTrigger: CampaignManager? = null
    private var geofenceTrigger: GeofenceEventHandler? = null
    private var invalidationJob: Job? = null

    /**
     * Order matters: the repository is refreshed before present messages are processed and the
     * task runs. An HttpException from any step skips the steps after it, and only that exception
     * type is caught here.
     */
    private suspend fun fetchAndSaveMessages() {
        try {
            campaignDataRepository.refresh()
            proximityServiceStateUpdater.processPresentMessages()
            proximityServiceStateUpdateScheduler.runTask()
        }catch (exception: HttpException) {
            // Fetch errors are ignored here.
        }
    }

    private fun onFetchMessagesError(exception: HttpException) {
        loggerError { "Error fetching messages: ${exception.message}" }
        // Scheduling next refresh
        if (exception.code in 400..499) {
            // Stop the campaign manager from further refreshing when receiving an HTTP 4xx status
            stop()
        } else {
            // Timestamps are in seconds, so with a current time of 1000 the retry is booked at
            // 4600.
            val oneHourFromNow = getCurrentTimestampSeconds() + 60 * 60
            updateLocalMessagesScheduler.scheduleAt(oneHourFromNow)
        }
    }

    private fun onUpdateMessages(messages: Collection<Message>) {
        // Start or resume tracking first.
        start()

        // The messages are forwarded before the SchedulerLoop is launched. The loop then runs
        // asynchronously, so it may begin after the refresh below has been booked.
        triggeredMessageRepository.onBeaconsChanged(messages)
        coroutineScope.launch {
            SchedulerLoop(this@CampaignManager2)()
        }

        // Schedule the next refresh in four hours
        val fourHoursFromNow = getCurrentTimestampSeconds() + (60 * 60 * 4)
        // 60 * 60 * 4 is 14400 seconds; a current time of 1000 books the refresh at 15400.
        updateLocalMessagesScheduler.scheduleAt(fourHoursFromNow)
    }

    /** Takes the messages that CampaignLoader read back from the store, when there are any. */
    internal fun onUpdateMessages2(messages: Collection<Message>?) {
        // A null result means nothing was read back, so tracking is not restarted and no refresh
        // is booked.
        messages?.let { onUpdateMessages(it) }
    }

    private fun onChangeLocation(location: Location) {
        // Each location change starts its own CampaignLoader run with this manager on the shared
        // scope.
        coroutineScope.launch {
            CampaignLoader(this@CampaignManager2)()
        }
    }

    fun start() {
        loggerInfo { "start()" }

        // These handler hand-offs run on every start() call, outside the lock; only the tracking
        // setup below is one-time.
        messagesUpdatedEvent.c(this::onUpdateMessages)

        fetchMessagesErrorEvent.c(this::onFetchMessagesError)

        locationStream.c(this::onChangeLocation)

        synchronized(this) {
            // The lock plus compareAndSet let exactly one caller build the triggers and the job;
            // any later caller sees true and skips the block.
            if (startedFlag.compareAndSet(expect = false, update = true)) {
                startBeaconTracking()
                startGeofenceTracking()

                // Refetch messages whenever the message data is invalidated.
                invalidationJob = messageDataInvalidEvent
                    .onEach {
                        // Events are handled one at a time inside the collection, so a slow
                        // refetch delays handling of the next invalidation.
                        fetchAndSaveMessages()
                    }
                    .launchIn(coroutineScope)
            }
        }
    }

    fun stop() {
        fetchMessagesErrorEvent.d(this::onFetchMessagesError)

        locationStream.d(this::onChangeLocation)

        // Tracking is torn down under the same lock start() uses, so a concurrent start() cannot
        // interleave with it.
        synchronized(this) {
            invalidationJob?.cancel()
            invalidationJob = null
            proximityServiceStateUpdateScheduler.clear()
            updateLocalMessagesScheduler.cancel()
            beaconTrigger?.let {
                beaconService.flow.d(it)
            }
            beaconService.stop()
            geofenceTrigger?.let {
                geofenceService.flow.d(it)
            }
            geofenceService.stop()
            // Reset last so that a start() after stop() repeats the full setup with fresh
            // triggers.
            startedFlag.value = false
        }
    }

    private fun startBeaconTracking() {
        // Beacon tracking depends on proximity being enabled, while geofence tracking below is
        // always set up.
        if (isProximityEnabled()) {
            beaconTrigger =
                CampaignManager(
                    campaignDataRepository,
                    coroutineScope,
                    getCurrentTimestampSeconds,
                    isAppRunningInForeground,
                    triggeredMessageRepository::getLastTriggerTimestampSeconds,
                    triggeredMessageHandler
                )
            beaconService.flow.c(beaconTrigger!!)
        }
    }

    private fun startGeofenceTracking() {
        geofenceTrigger =
            GeofenceEventHandler(
                campaignDataRepository,
                coroutineScope,
                getCurrentTimestampSeconds,
                isAppRunningInForeground,
                triggeredMessageRepository::getLastTriggerTimestampSeconds,
                triggeredMessageHandler
            )
        geofenceService.flow.c(geofenceTrigger!!)
    }
}
