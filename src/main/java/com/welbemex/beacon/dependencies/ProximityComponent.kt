/*
 * Builds and wires the proximity feature's object graph for the application: beacon and geofence
 * monitors, location providers, a campaign repository backed by a local SQLite database and HTTP
 * services, task schedulers, and notification and prompt helpers. Nearly every dependency is a
 * lazy property, so it is created on first access, and declaration order does not matter because
 * each initializer pulls in what it references on demand. The same clock, BLE check and foreground
 * check are handed around as function references, so every consumer reads the same sources.
 * initialize forces the message handler into existence, setActive starts or stops the device
 * status monitors, and stop closes the database.
 */
package com.welbemex.beacon.dependencies

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.s_2

import com.squareup.sqldelight.android.AndroidSqliteDriver

import appinfo.AppInfo

import com.welbemex.beacon.LoggingMessageFilter as MessageNotifier
import com.welbemex.beacon.ProximityMessageHandler
import com.welbemex.beacon.ProximityPluginService
import com.welbemex.beacon.R
import com.welbemex.beacon.altbeacon.BeaconService
import com.welbemex.beacon.common.beacon.NearestBeaconFilter
import com.welbemex.beacon.common.campaign.CampaignMessageRouter
import com.welbemex.beacon.common.campaign.CampaignProcessor
import com.welbemex.beacon.common.campaign.RegionMonitor
import com.welbemex.beacon.common.database.BeaconDatabase
import com.welbemex.beacon.common.geofence.GeofenceNearestFilter
import com.welbemex.beacon.common.http.CampaignDataService
import com.welbemex.beacon.common.http.MessageViewService
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.common.repository.BeaconRepositoryImpl
import com.welbemex.beacon.common.repository.CachingCampaignDataRepositoryImpl
import com.welbemex.beacon.common.repository.CampaignDataRepository
import com.welbemex.beacon.repository.MessageTimestampStore
import com.welbemex.beacon.common.sqldelight.DatabaseHolder
import com.welbemex.beacon.common.taskscheduling.EndpointScheduler
import com.welbemex.beacon.common.taskscheduling.SyncTaskScheduler
import com.welbemex.beacon.common.taskscheduling.TaskScheduler
import com.welbemex.beacon.devicestatus.BluetoothStatusMonitor
import com.welbemex.beacon.devicestatus.BluetoothStatusPrompter
import com.welbemex.beacon.devicestatus.LocationStatusMonitor
import com.welbemex.beacon.devicestatus.PlayServicesStatusPrompter
import com.welbemex.beacon.common.http.MessageSender
import com.welbemex.beacon.http.RegistrationHttpClient
import com.welbemex.beacon.ProximityServiceHolder
import com.welbemex.beacon.handlePushNotificationActions
import com.welbemex.beacon.onFetchMessagesError
import com.welbemex.beacon.common.campaign.CampaignManager2
import com.welbemex.beacon.common.campaign.ExtendedCampaignSession
import location.LocationProvider
import registration.MessagingRegistration
import com.welbemex.beacon.http.MessageViewApi
import com.welbemex.beacon.messageui.MessageNotificationBuilder
import com.welbemex.beacon.permissions.PermissionPreferences
import com.welbemex.beacon.playservicesgeofence.PlayServicesGeofenceClient
import com.welbemex.beacon.repository.ImageRepository
import com.welbemex.beacon.repository.downloadImage
import com.welbemex.beacon.repository.MessageTimestampStoreImpl
import com.welbemex.beacon.taskscheduling.ProximityTaskScheduler
import com.welbemex.beacon.taskscheduling.WorkManagerScheduler

import events.DataEvent

import flows.awaitValue

import injection.KurogoComponents
import injection.NavigationComponent

import java.time.Instant

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import welbemex.tordelor.application.TordelorApplication
import welbemex.tordelor.location.AndroidLocationProvider
import welbemex.tordelor.location.CachedLocationProvider
import welbemex.tordelor.location.AndroidLocationProvider as StreamLocationProvider

import navigation.UrlDestination

import network.ApiClient

import notifications.NotificationBuilders

import url.KgoUrl

/**
 * Construction only reads the application context and builds pageCache; everything else waits
 * until a member is first used.
 */
class ProximityComponent(private val application: TordelorApplication) : ProximityComponents {
    private val context: Context = application.applicationContext

    private val coroutineScope by lazy { MainScope() }

    /**
     * Unlike the other dependencies this one is built eagerly, so the application's component
     * graph must already supply app state when this class is constructed.
     */
    private val pageCache = MessageDataInvalidEvent(
        KurogoComponents.from(application).appState().messageDataState.asStateFlow(),
    )

    /**
     * Gets both the WorkManager scheduler and the sync scheduler from getTaskScheduler, plus the
     * repository's update and fetch error events; first access therefore creates the repository,
     * both monitors and the location provider. getCampaignRules returns this same instance.
     */
    override val campaignProcessor: CampaignProcessor by lazy {
        CampaignProcessor(
            repository,
            messageTimestampStore,
            pageCache,
            repository.campaignsUpdatedEvent,
            repository.fetchErrorEvent,
            taskScheduler,
            campaignManager,
            getTaskScheduler(),
            beaconMonitor,
            geofenceMonitor,
            locationProvider,
            ::isActivityInForeground,
            ::getCurrentTimestampSeconds,
            ::handleMessages,
            ::isBleAvailable,
        )
    }

    /**
     * Built once and shared with the beacon service; BigTextStyle lets the full message show when
     * the notification is expanded instead of a single truncated line.
     */
    private val foregroundNotification: Notification by lazy {
        val message = context.getString(
            R.string.beacon_foreground_notification_message_format,
            AppInfo.getAppName(),
        )
        val builder = NotificationBuilders.create(
            context,
            context.getString(R.string.proximity_foreground_notification_channel_id),
            context.getString(R.string.proximity_foreground_notification_channel_name),
            0,
            false,
        )
        builder.setOngoing(true)
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setContentText(message)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        builder.build()
    }

    private val beaconMonitor: RegionMonitor by lazy {
        BeaconService(
            context,
            nearestBeaconFilter,
            ::isBleAvailable,
            foregroundNotification,
        )
    }

    private val locationProvider: StreamLocationProvider by lazy {
        AndroidLocationProvider(context)
    }

    /**
     * Wraps the stream provider with the seconds clock; both nearest filters reach it through
     * getCurrentLocation, so they share one cached location.
     */
    private val cachedLocationProvider: CachedLocationProvider by lazy {
        CachedLocationProvider(locationProvider, ::getCurrentTimestampSeconds)
    }

    private val nearestBeaconFilter: NearestBeaconFilter by lazy {
        NearestBeaconFilter(::getCurrentLocation)
    }

    /**
     * A single instance is shared by campaignProcessor, campaignManager and getCampaignRules2.
     */
    val geofenceMonitor: RegionMonitor by lazy {
        PlayServicesGeofenceClient(
            context,
            geofenceNearestFilter,
            ::getCurrentTimestampSeconds,
        )
    }

    private val geofenceNearestFilter: GeofenceNearestFilter by lazy {
        GeofenceNearestFilter(::getCurrentLocation)
    }

    private val taskScheduler: TaskScheduler by lazy {
        WorkManagerScheduler(context)
    }

    /**
     * Also handed to locationStatusMonitor, so location status changes reach the same router the
     * processor uses.
     */
    override val campaignManager: CampaignMessageRouter by lazy {
        CampaignMessageRouter(
            repository,
            beaconMonitor,
            geofenceMonitor,
            ::getCurrentTimestampSeconds,
        )
    }

    private val syncTaskScheduler: SyncTaskScheduler by lazy {
        ProximityTaskScheduler(
            context,
            repository,
            EndpointScheduler(::getCurrentTimestampSeconds),
        )
    }

    private val imageRepository: ImageRepository by lazy {
        ImageRepository(context)
    }

    private val messageNotifier: MessageNotifier by lazy {
        // Image downloads for rich notifications go through imageRepository; the notifier reports
        // views through messageViewService.
        val notificationBuilder = MessageNotificationBuilder(context, imageRepository::downloadImage)
        MessageNotifier(messageViewService, notificationBuilder)
    }

    // Suspends until the application state provides the current value.
    private val deviceIdProvider: suspend () -> MessagingRegistration = {
        KurogoComponents.from(application).appState().deviceIdState.asStateFlow().awaitValue()
    }

    /**
     * Receives the device id as a suspending lambda rather than a value, so requests wait for
     * registration instead of failing when it is not yet known; the date is ISO-8601 text from
     * Instant.toString.
     */
    private val messageViewService: MessageViewService by lazy {
        MessageViewApi(
            httpClient,
            deviceIdProvider,
            ::getCurrentUtcDate,
        )
    }

    /**
     * The holder receives a factory rather than a driver, which is what lets it open "beacon.db"
     * again after stop closes it.
     */
    private val databaseHolder: DatabaseHolder by lazy {
        DatabaseHolder { AndroidSqliteDriver(BeaconDatabase.Schema, context, "beacon.db") }
    }

    private val campaignDataService: CampaignDataService by lazy {
        RegistrationHttpClient(
            httpClient,
            deviceIdProvider,
        )
    }

    /**
     * One ApiClient is shared by the message view and campaign data services.
     */
    private val httpClient: ApiClient by lazy {
        ApiClient()
    }

    /**
     * A caching layer over the database-backed beacon repository and the network service; its
     * campaignsUpdatedEvent and fetchErrorEvent feed campaignProcessor, and fetchErrorEvent also
     * feeds messageHandler.
     */
    override val repository: CampaignDataRepository by lazy {
        CachingCampaignDataRepositoryImpl(
            ::getCurrentTimestampSeconds,
            BeaconRepositoryImpl(
                databaseHolder.database.beaconQueries,
                ::getCurrentTimestampSeconds,
            ),
            campaignDataService,
        )
    }

    private val messageTimestampStore: MessageTimestampStore by lazy {
        MessageTimestampStoreImpl(::getCurrentTimestampSeconds)
    }

    private val bluetoothStatusMonitor: BluetoothStatusMonitor by lazy {
        BluetoothStatusMonitor(
            context,
            ::isBleAvailable,
            bluetoothStatusPrompter,
        )
    }

    /**
     * Built with the same arguments as bluetoothStatusPrompter, but it is a separate instance;
     * dialogs come from createAlertDialogBuilder, which waits for an activity.
     */
    override val deviceStatus: PlayServicesStatusPrompter by lazy {
        PlayServicesStatusPrompter(
            context,
            ::isActivityInForeground,
            ::getActivity,
            ::createAlertDialogBuilder,
        )
    }

    val bluetoothStatusPrompter: BluetoothStatusPrompter by lazy {
        BluetoothStatusPrompter(
            context,
            ::isActivityInForeground,
            ::getActivity,
            ::createAlertDialogBuilder,
        )
    }

    private val locationStatusMonitor: LocationStatusMonitor by lazy {
        LocationStatusMonitor(
            context,
            campaignManager,
            deviceStatus,
        )
    }

    override val permissions: PermissionPreferences by lazy {
        PermissionPreferences(context)
    }

    /**
     * The lazy initializer runs once, on whichever of initialize, attachService, getMessageService
     * or a getLocationProvider registration touches it first. The push action collector runs in
     * GlobalScope, so stop does not cancel it.
     */
    override val messageHandler: ProximityMessageHandler by lazy {
        val handler = ProximityMessageHandler(context)
        GlobalScope.launch {
            handler.handlePushNotificationActions(pushNotificationActionsEvent)
        }
        repository.fetchErrorEvent.subscribe(handler::onFetchMessagesError)
        handler
    }

    override val pushNotificationActionsEvent: DataEvent<Map<String, String>>
        get() = TordelorApplication.getPushNotificationActionsEvent()

    override fun getTaskScheduler(): SyncTaskScheduler = syncTaskScheduler

    override suspend fun getActivity(): Activity =
        KurogoComponents.from(application).activityProvider().getActivity()

    /**
     * Checks the values it needs before building the URL: a plain Exception if either of the first
     * two is null, UninitializedPropertyAccessException if the third is. The cast throws
     * ClassCastException if the component graph does not implement NavigationComponent.
     */
    override fun openUrl(url: String) {
        val getAppUrl = s_2.a
        val getBaseUrl = s_2.b
        if (getAppUrl == null || getBaseUrl == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val getApplicationId = s_2.c
            ?: throw UninitializedPropertyAccessException(
                "lateinit property getApplicationId has not been initialized",
            )
        val renviTro = KgoUrl(
            url,
            getAppUrl,
            getBaseUrl,
            getApplicationId,
        )
        val navigator = (KurogoComponents.from(application) as NavigationComponent).navigator()
        navigator.navigate(UrlDestination(renviTro))
    }

    /**
     * No guard against repeated calls here; true starts and false stops both the Bluetooth and
     * location monitors.
     */
    override fun setActive(active: Boolean) {
        if (active) {
            bluetoothStatusMonitor.startMonitoring()
            locationStatusMonitor.startMonitoring()
        } else {
            bluetoothStatusMonitor.stopMonitoring()
            locationStatusMonitor.stopMonitoring()
        }
    }

    override fun attachService(service: ProximityPluginService) {
        // Touching messageHandler here creates it, with its push and error wiring, if initialize
        // has not run yet.
        messageHandler.service = service
    }

    // Closes the database driver; the database is recreated on next access.
    override fun stop() {
        databaseHolder.close()
    }

    /**
     * Intentionally empty: setup happens in initialize and through lazy access.
     */
    override fun start() {}

    /**
     * The device's last location, waiting for one when there is none yet.
     */
    private suspend fun getCurrentLocation(): Location = cachedLocationProvider.awaitLocation()

    /**
     * Integer division truncates toward zero, so 12_999 ms gives 12 s; every component that takes
     * this reference shares this clock.
     */
    private fun getCurrentTimestampSeconds(): Long = System.currentTimeMillis() / 1000

    private fun getCurrentUtcDate(): String = Instant.now().toString()

    /**
     * Checks only that the hardware supports BLE, not that Bluetooth is switched on.
     */
    private fun isBleAvailable(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    private fun isActivityInForeground(): Boolean =
        KurogoComponents.from(application).activityProvider().isActivityInForeground()

    private fun handleMessages(messages: Collection<Message>) {
        messageNotifier.showMessages(messages)
    }

    /**
     * Shows the messages that the notifier accepts and records when each was shown, which the
     * cooldown checks read.
     */
    private fun MessageNotifier.showMessages(messages: Collection<Message>) {
        // Messages for which accepts returns false are dropped; when none pass, an empty list is
        // still handed to the store.
        messageTimestampStore.onGeofencesChanged(ArrayList(messages.filter { accepts(it) }))
    }

    /**
     * AlertDialog needs an activity context, not the application context, so this suspends until
     * the activity provider supplies one.
     */
    private suspend fun createAlertDialogBuilder(): AlertDialog.Builder {
        val activity = KurogoComponents.from(application).activityProvider().getActivity()
        return AlertDialog.Builder(activity)
    }

    /**
     * Exposes campaignProcessor through the CampaignManager2 type.
     */
    override fun getCampaignRules(): CampaignManager2 = campaignProcessor

    /** Push notification actions reach the callbacks registered here through the message handler. */
    override fun getLocationProvider(): LocationProvider =
        LocationProvider { callback -> messageHandler.actionCallbacks.add(callback) }

    /**
     * Returns the handler itself, creating it on first call.
     */
    override fun getMessageService(): ProximityServiceHolder = messageHandler

    /** Wires up the push actions and the fetch error reporting (see [messageHandler]). */
    override suspend fun initialize() {
        // Referencing the lazy property is enough to run its initializer; later calls do nothing
        // more, because lazy initializes only once.
        messageHandler
    }

    /** The prompter that asks to turn Bluetooth on. */
    fun bluetoothStatus(): BluetoothStatusPrompter = bluetoothStatusPrompter

    /** The geofence session, which the geofence broadcast hands its events to. */
    fun getCampaignRules2(): ExtendedCampaignSession = geofenceMonitor

    companion object
}
