/*
 * Hands out CacheManager's shared client and records the last one handed out in a volatile field.
 */
package app.tordelor.net;

import okhttp3.OkHttpClient;

/**
 * The app's shared OkHttpClient (CacheManager's), for callers that send their own requests on it.
 */
public final class HttpClientProvider {
    /** The client handed out last; null until get() is first called. */
    public static volatile OkHttpClient client;

    private HttpClientProvider() {
    }

    public static OkHttpClient get() {
        OkHttpClient shared = CacheManager.getClient();
        // Each call asks CacheManager again, so a rebuilt client is picked up.
        client = shared;
        return shared;
    }
}
