package images

import app.tordelor.net.NetworkModule
import com.squareup.picasso.Picasso

/** Builds the app's Picasso instance (NetworkModule's, whose memory cache [ImageLoaderReset] clears). */
class PicassoFactory {
    fun create(): Picasso = NetworkModule().createRepository()
}
