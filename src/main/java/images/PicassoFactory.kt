package images

import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import welbemex.tordelor.application.TordelorApplication

/** Builds the app's Picasso instance, whose memory cache [ImageLoaderReset] clears. */
class PicassoFactory {
    fun create(): Picasso {
        val context = TordelorApplication.instance
        val cache = LruCache(context)
        ImageLoaderReset.memoryCache = cache
        return Picasso.Builder(context).memoryCache(cache).build()
    }
}
