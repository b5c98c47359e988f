/*
 * Turns platform location updates into an event flow: each fix the listener gets is emitted to all
 * observers. Updates are registered at most once, on the first collect made while fine-location
 * permission is held. Later collects only add observers.
 */
package welbemex.tordelor.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.welbemex.beacon.framework.LocationPermissionsKt
import events.MutableEventFlow

/**
 * The device's location changes as a stream, from the platform's passive provider (the locations
 * that other requests on the device produce), at most every minute and after 500 m, as
 * [LocationStream.Config] sets them. Updates start with the first observer that the location
 * permission allows.
 */
class AndroidLocationProvider(context: Context) : MutableEventFlow<Location>() {
    private val appContext = context.applicationContext
    private var started = false
    private val listener = LocationListener { emit(it) }

    @SuppressLint("MissingPermission")
    override fun collect(observer: (Location) -> Unit) {
        // The observer is added even when updates cannot start yet, so it still gets fixes once a
        // later collect with permission starts them.
        super.collect(observer)
        // The flag is checked and set under the lock, so two concurrent first collects register
        // the listener only once.
        synchronized(this) {
            if (started || !LocationPermissionsKt.hasFineLocationPermission(appContext)) return
            started = true
        }
        // Fixes arrive on the main looper. With no location manager, nothing is registered and
        // started stays true.
        ContextCompat.getSystemService(appContext, LocationManager::class.java)
            ?.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60_000L, 500f, listener, Looper.getMainLooper())
    }
}
