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

/**
 * Holds the shared OkHttpClient and builds the repository whose requests pass through
 * HeaderInterceptor.
 */
public final class NetworkModule {
    public static OkHttpClient client;

    /**
     * Fails fast with IllegalArgumentException when TordelorApplication.instance is not yet set,
     * before any client is built.
     */
    public final b9.r_2 createRepository() {
        Context context = TordelorApplication.instance;
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }

        Context applicationContext = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.cache(CacheManager.createCache(TordelorApplication.instance));
        builder.connectTimeout(45, TimeUnit.SECONDS);
        // Cookies are neither stored nor sent by this client.
        builder.cookieJar(CookieJar.NO_COOKIES);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.followRedirects(true);

        OkHttpClient client2 = new OkHttpClient(builder);
        // Replaces the static client on every call; HeaderInterceptor reads this field at request
        // time, so it uses the latest client.
        client = client2;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        b9.m_2 cache = new b9.m_2(applicationContext);
        b9.t_2 executor = new b9.t_2();
        b9.y_2 stats = new b9.y_2(cache);
        return new b9.r_2(applicationContext,
            new b9.h_2(applicationContext, executor, b9.r_2.l, headerInterceptor, cache, stats),
            cache,
            b9.r_2.d_2.a,
            stats);
    }

    /**
     * Adds the Tordelor headers to each request and runs it synchronously on the shared client.
     */
    public final class HeaderInterceptor implements b9.i_2 {
        @Override
        public final Response a(Request request) throws IOException {
            Request.Builder builder = request.newBuilder();
            NetworkModule.this.getClass();
            // header() replaces rather than appends, so setting a header twice leaves one value; a
            // null baseUrl or deviceId omits that header.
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

            // These three headers are always set, whatever the site state.
            builder.header("User-Agent", DeviceInfo.getUserAgent());
            builder.header("X-Tordelor-Navigation-Version", "3");
            builder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            return client.newCall(builder.build()).execute();
        }
    }
}
