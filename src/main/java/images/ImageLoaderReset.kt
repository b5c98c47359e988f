package images

import android.content.Context
import com.squareup.picasso.Cache

/** Drops the images that the app's Picasso instance holds in memory. */
object ImageLoaderReset {
    @JvmField
    @Volatile
    var memoryCache: Cache? = null

    /** Clears [cache], or the app's image memory cache when it is null. */
    @JvmStatic
    fun reset(context: Context, cache: Cache?) {
        (cache ?: memoryCache)?.clear()
    }
}
