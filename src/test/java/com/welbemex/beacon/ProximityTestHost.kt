/*
 * Plays the system's and the user's parts for the proximity tests. createProviders and endProcess
 * bracket each test, the first giving the app a default process with WorkManager initialised and
 * the second clearing the singletons and statics that a real process end would drop.
 * bindProximityService and enableBeaconScanning create services the way bindService would and hand
 * over their binders. comeNearTheBeacon and rangeTheBeacon call AltBeacon's notifiers directly.
 * The permission helpers answer the dialogs shown by ProximityActivity, and waitWhile is how every
 * step waits for the app's asynchronous work.
 */
package com.welbemex.beacon

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit
import app.dependencies.DependenciesHolder
import com.welbemex.beacon.dependencies.ProximityDependencies
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import welbemex.tordelor.application.TordelorApplication
import wiring.PluginRegistry

/**
 * What the device and the user do around the proximity plugin in the tests: the system's part of
 * starting the app (its manifest's content providers) and of binding the plugin service, the
 * answers to the permission dialogs, and a fresh process for the next test.
 */
object ProximityTestHost {
    /**
     * Each test gets a new application from Robolectric, so this is a getter that reads the
     * current one each time rather than a stored value.
     */
    val app get() = RuntimeEnvironment.getApplication() as TordelorApplication

    /**
     * The app runs in its own (default) process, whose start creates the manifest's content
     * providers (WorkManager's setup).
     */
    fun createProviders() {
        // The package manager names the default process after the package.
        app.applicationInfo.processName = app.packageName
        // The shadow's process name must match too, so code that compares the running process with
        // the package sees the default process.
        ShadowApplication.setProcessName(app.packageName)
        // The authority is the package name followed by ".androidx-startup". Creating
        // InitializationProvider runs the app's startup initializers as the system would at
        // process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "welbemex.tordelor.androidx-startup")
    }

    /** The next test runs in a new process: what this one's process held goes. */
    fun endProcess() {
        // Koin is stopped first so that the next test's Application start can start it again.
        GlobalContext.stopKoin()
        DependenciesHolder.instance = null
        // Each cleared field is a static on its owner and is set to null, so the next test builds
        // new instances.
        clearStatic(ProximityDependencies::class.java, "dependencies")
        clearStatic(AppConfig::class.java, "appPreferences")
        clearStatic(AppInitializer::class.java, "sInstance")
        clearStatic(WorkManagerImpl::class.java, "sDelegatedInstance")
        clearStatic(WorkManagerImpl::class.java, "sDefaultInstance")
    }

    private fun clearStatic(owner: Class<*>, name: String) {
        // getDeclaredField finds only fields declared on owner itself, not inherited ones. A
        // missing name throws NoSuchFieldException.
        owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    /** The system's part of the plugin scan's bindService: it creates the service and connects it. */
    fun bindProximityService(): ProximityPluginService {
        // The plugin scan registers this plugin under "proximity"; its activityClass must be the
        // service class for the intent below to target it.
        val plugin = PluginRegistry.pluginsByKey["proximity"]!!
        assertSame(ProximityPluginService::class.java, plugin.activityClass)
        val intent = Intent(app, plugin.activityClass)
        // create() runs the service's onCreate, as the system does before it delivers the binder.
        val service = Robolectric.buildService(ProximityPluginService::class.java, intent).create().get()
        // The binder from onBind is handed to the plugin's own connection, which is what
        // bindService would do.
        plugin.connection.onServiceConnected(ComponentName(app, ProximityPluginService::class.java), service.onBind(intent))
        // The connection must have stored this very instance as the plugin's service.
        assertSame(service, plugin.service)
        return service
    }

    /** The device scans Bluetooth LE; binding AltBeacon's scanning service creates it. */
    fun enableBeaconScanning() {
        // BLE support is declared because AltBeacon checks for it before it scans.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val scanning = Intent(app, org.altbeacon.beacon.service.BeaconService::class.java)
        val scanner = Robolectric.buildService(org.altbeacon.beacon.service.BeaconService::class.java, scanning).create().get()
        // Registers the created scanner's binder for the scanning intent, so a later bindService
        // for that intent connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(scanning, scanning.component, scanner.onBind(scanning))
    }

    /**
     * AltBeacon's callbacks as its scanner makes them when the phone comes near the synced beacon:
     * entering the beacon's monitored region, then ranging the beacon about a metre away.
     */
    fun comeNearTheBeacon(): Region {
        val manager = BeaconManager.getInstanceForApplication(app)
        // Waits until the plugin has registered a monitored region and a monitoring notifier,
        // which happens only after the messages are synced.
        waitWhile { manager.monitoredRegions.isEmpty() || manager.monitoringNotifiers.isEmpty() }
        val region = manager.monitoredRegions.single()
        // The only monitored region must be the synced beacon's UUID.
        assertEquals("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", region.id1.toString())
        // Every registered monitoring notifier is told of the entry, as AltBeacon would tell them.
        manager.monitoringNotifiers.forEach { it.didEnterRegion(region) }
        // Ranging is started by the plugin in reaction to the entry, so the test waits for a
        // ranged region before ranging.
        waitWhile { manager.rangedRegions.isEmpty() }
        rangeTheBeacon(region)
        return region
    }

    fun rangeTheBeacon(region: Region) {
        // Tx power is the RSSI measured at 1 m, so an RSSI equal to it (-59 and -59) puts the
        // beacon about one metre away.
        val beacon = Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("2")
            .setTxPower(-59).setRssi(-59).build()
        // Delivers the single beacon to every ranging notifier for the given region.
        BeaconManager.getInstanceForApplication(app).rangingNotifiers.forEach { it.didRangeBeaconsInRegion(listOf(beacon), region) }
    }

    /** The notifications of the proximity messages. */
    fun messageNotifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { it.channelId == "proximity" }

    /** The user gave the permissions earlier. */
    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** Clicks OK on the rationale dialog that shows [message]. */
    fun acceptRationale(message: String) {
        // Polls until the latest dialog is a showing AlertDialog; an earlier, dismissed dialog
        // does not count.
        waitWhile { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing != true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The exact message text is asserted, so it must match the dialog word for word.
        assertEquals(message, dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the OK click posted, such as the permission request that follows the
        // rationale.
        ShadowLooper.idleMainLooper()
    }

    /** Answers the system's permission dialog that [activity] opened for [permission] (and [also]). */
    fun answerPermissionRequest(activity: Activity, permission: String, granted: Boolean, also: List<String> = emptyList()) {
        // The activity's request may come after the rationale's posted work, so this polls until
        // the last request includes the permission.
        waitWhile { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(permission) != true }
        val request = shadowOf(activity).lastRequestedPermission!!
        // The requested permissions must be exactly [permission] followed by also, in that order.
        assertEquals(listOf(permission) + also, request.requestedPermissions.toList())
        // The shadow's grants are changed before the callback, so permission checks made during
        // the callback see the answer.
        if (granted) grant(*request.requestedPermissions) else shadowOf(app).denyPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The callback gets the request's own code and the same result for every permission
        // requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        // Idles the main looper so that work posted by the callback runs before the test
        // continues.
        ShadowLooper.idleMainLooper()
    }

    /** The pending and done runs of the message refresh (WorkManager's unique work). */
    fun refreshWork(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateLocalMessagesSchedulerWork").get(10, TimeUnit.SECONDS)

    /** The plugin's tests wait up to 10 s. */
    fun waitWhile(tries: Int = 100, pending: () -> Boolean) = testhost.waitWhile(tries, pending)
}
