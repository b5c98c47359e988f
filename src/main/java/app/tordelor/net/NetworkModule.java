/*
 * Builds the Picasso image loader and the OkHttp client behind it. createRepository configures the
 * client and stores it in the static client field. It also creates a memory cache, shares that
 * cache with ImageLoaderReset, and installs HeaderInterceptor as Picasso's downloader.
 * HeaderInterceptor sends every load through that static client, so createRepository must run
 * before any image is fetched.
 */
package app.tordelor.net;

import android.content.Context;

import okhttp3.CookieJar;
import device.DeviceInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import welbemex.tordelor.application.TordelorApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import site.TordelorSite;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import images.ImageLoaderReset;

public final class NetworkModule {
    /**
     * Shared client set by createRepository; each call replaces it, and HeaderInterceptor reads it
     * on every load.
     */
    public static OkHttpClient client;

    /**
     * Fails fast with IllegalArgumentException when TordelorApplication.instance is not yet set,
     * before any client is built.
     */
    public final Picasso createRepository() {
        Context context = TordelorApplication.instance;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }

        Context applicationContext = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Responses are cached on disk through CacheManager, while NO_COOKIES means cookies are
        // neither sent nor stored.
        builder.cache(CacheManager.createCache(TordelorApplication.instance));
        builder.connectTimeout(45, TimeUnit.SECONDS);
        builder.cookieJar(CookieJar.NO_COOKIES);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.followRedirects(true);

        // Constructing from the builder directly has the same effect as builder.build().
        OkHttpClient client2 = new OkHttpClient(builder);
        client = client2;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        // Picasso sizes this LruCache from the app's available memory; the same instance is handed
        // to ImageLoaderReset and to the Picasso builder.
        LruCache cache = new LruCache(applicationContext);
        ImageLoaderReset.memoryCache = cache;
        // Picasso's own executor, main-thread handler, stats and identity request transformer.
        return new Picasso.Builder(applicationContext)
            .downloader(headerInterceptor)
            .memoryCache(cache)
            .build();
    }

    /**
     * Adds the Tordelor headers to each request and runs it synchronously on the shared client.
     */
    public final class HeaderInterceptor implements Downloader {
        @Override
        public final Response load(Request request) throws IOException {
            Request.Builder builder = request.newBuilder();
            NetworkModule.this.getClass();
            // Each header is added only when its TordelorSite value is non-null; header() replaces
            // any earlier value of the same name, so setting a name again still leaves a single
            // entry.
            if (TordelorSite.baseUrl != null) {
                builder.header("X-Tordelor-BaseURL", TordelorSite.baseUrl);
            }
            if (TordelorSite.deviceId != null) {
                builder.header("X-Tordelor-Device", TordelorSite.deviceId);
            }
            if (TordelorSite.baseUrl != null) {
                builder.header("X-Tordelor-BaseURL", TordelorSite.baseUrl);
                if (TordelorSite.deviceId != null) {
                    builder.header("X-Tordelor-Device", TordelorSite.deviceId);
                }
            }

            // These three headers are always set and replace any the incoming request already
            // carried.
            builder.header("User-Agent", DeviceInfo.getUserAgent());
            builder.header("X-Tordelor-Navigation-Version", "3");
            builder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            // execute blocks the calling thread; Picasso calls load from its own background
            // executor, not the main thread.
            return client.newCall(builder.build()).execute();
        }

        /**
         * Nothing is released here, so the static client stays usable after Picasso shuts down.
         */
        @Override
        public final void shutdown() {
        }
    }
}
