/*
 * Puts a binder into a bundle through BundleCompat, which also works on releases whose Bundle
 * lacks a public putBinder.
 */
package app.util

import android.os.Bundle
import android.os.IBinder
import androidx.core.app.BundleCompat

/**
 * Bundle writes that the platform Bundle API lacks on older releases.
 */
object BundleUtils {
    /** Puts a binder (or null) under the key, as custom tabs intents carry their session. */
    @JvmStatic
    fun put(bundle: Bundle, key: String, binder: IBinder?) {
        BundleCompat.putBinder(bundle, key, binder)
    }
}
