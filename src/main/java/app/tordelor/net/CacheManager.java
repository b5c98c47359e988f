/*
 * Keeps one shared OkHttpClient per running application. getClient builds it lazily and rebuilds
 * it whenever the application changes, or after getInstance first learns a context while no cache
 * exists. The client gets a disk cache in the owner's cache directory, fixed timeouts, the page
 * interceptor, a logging interceptor when the owner is the app, and a credential authenticator.
 * getClient and getInstance lock on the class while they change this state.
 */
package app.tordelor.net;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import core.AppServices;
import site.TordelorSite;
import welbemex.tordelor.application.TordelorApplication;
import kotlin.Unit;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import welbemex.tordelor.logging.LoggerHolder;
import welbemex.tordelor.logging.RequestLoggingInterceptor;
import wiring.LoggerProvider;

/**
 * Owns the app's one OkHttpClient (the API requests, the legacy menus, sign-out and the beacon
 * API all go through it) and its HTTP cache, and adds the Tordelor default headers to requests.
 * The cache lives in the running application's cache directory (or that of the Context given to
 * getInstance); until one is known the client runs without a cache.
 */
public final class CacheManager {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the disk cache's upper bound.
     */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    /** The shared client; null until first use. */
    public static volatile OkHttpClient sharedClient;

    /**
     * Headers every request built here carries (header name to value); addDefaultHeaders adds
     * User-Agent, X-Tordelor-BaseURL and X-Tordelor-Device when the app knows them.
     */
    public static final Map<String, String> defaultHeaders = new ConcurrentHashMap<>();

    static {
        // This entry is set when the class loads. The map is concurrent, so headers may be added
        // from other threads while addDefaultHeaders iterates over it.
        defaultHeaders.put("X-Tordelor-Navigation-Version", "3");
    }

    /**
     * The context whose cache directory createCache uses; getInstance sets it first, and getClient
     * replaces it with the running application.
     */
    private static Context appContext;
    /** The application whose cache directory the cache is in. */
    private static Context cacheOwner;
    private static Cache cache;
    private static CacheManager instance;

    private CacheManager() {
    }

    public static synchronized OkHttpClient getClient() {
        // The running application's cache directory holds the cache (as NetworkModule's client
        // takes it); a new application gets a client with its own cache.
        if (TordelorApplication.instance != null && cacheOwner != TordelorApplication.instance) {
            // Nulling the cache and the client here makes the block below build both anew for the
            // new application.
            cacheOwner = TordelorApplication.instance;
            appContext = cacheOwner;
            cache = null;
            sharedClient = null;
        }
        OkHttpClient client = sharedClient;
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // With no known context the client is built without a cache. A later getInstance then
            // clears sharedClient, so the next call rebuilds the client with a cache.
            if (cache == null && appContext != null) {
                cache = createCache(appContext);
            }
            if (cache != null) {
                builder.cache(cache);
            }
            builder.connectTimeout(45, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.followRedirects(true);
            // Interceptors run in the order they are added. The page interceptor therefore sees
            // each request before the logging interceptor does, and sees the reply after it.
            builder.addInterceptor(pageInterceptor());
            // Each reply from the network is an HttpRequestEvent for the log sink, sent while logging
            // is on; the application makes its sink after this client.
            if (cacheOwner instanceof TordelorApplication) {
                builder.addInterceptor(new RequestLoggingInterceptor(new LoggerProvider((TordelorApplication) cacheOwner), (event, loggingEnabled) -> {
                    if (LoggerHolder.logger != null) {
                        LoggerHolder.logger.onEvent(event, loggingEnabled);
                    }
                }));
            }
            // A 401 or 407 with a challenge is answered with stored credentials or the auth dialog.
            builder.authenticator(new CredentialAuthenticator());
            client = builder.build();
            // The volatile field publishes the built client to threads that read sharedClient
            // directly.
            sharedClient = client;
        }
        return client;
    }

    /**
     * The interceptor of every reply: it stores page options, follows redirects itself and hands
     * login redirects, in-app redirects, the page headers and the background refresh's results to
     * the app's callbacks as they are set when the reply comes.
     */
    private static PageInterceptor pageInterceptor() {
        // The Callbacks object is captured once, when the client is built. Its fields are read
        // again on every reply, and a null field is skipped.
        AppServices.Callbacks callbacks = AppServices.callbacks;
        PageInterceptor interceptor = new PageInterceptor();
        interceptor.onHeadersReceived = headers -> {
            if (callbacks.onApiEvent != null) {
                callbacks.onApiEvent.invoke(headers);
            }
            return Unit.INSTANCE;
        };
        interceptor.onLoginRedirect = url -> {
            if (callbacks.redirectToLogin != null) {
                callbacks.redirectToLogin.invoke(url);
            }
            return Unit.INSTANCE;
        };
        interceptor.onInternalRedirect = url -> {
            if (callbacks.onAuthFailure != null) {
                callbacks.onAuthFailure.invoke(url);
            }
            return Unit.INSTANCE;
        };
        // connectionHandlers is a pair. Its first function receives the request and its second the
        // options, each passed on by the refresh callbacks.
        interceptor.pageListener = new RefreshHeaderCallbacks(request -> {
            if (callbacks.connectionHandlers != null) {
                callbacks.connectionHandlers.getFirst().invoke(request);
            }
            return Unit.INSTANCE;
        }, options -> {
            if (callbacks.connectionHandlers != null) {
                callbacks.connectionHandlers.getSecond().invoke(options);
            }
            return Unit.INSTANCE;
        });
        return interceptor;
    }

    public static OkHttpClient httpClient() {
        return getClient();
    }

    /** Sets up the cache for this context; the client is rebuilt with it on next use. */
    public static synchronized CacheManager getInstance(Context context) {
        // Only the first non-null context counts, and its application context is kept so that no
        // activity is held in a static field. Later calls change nothing.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (cache == null) {
                // Clearing the client makes the next getClient build one with a cache for this
                // context.
                sharedClient = null;
            }
        }
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public static Cache createCache(Context context) {
        // The cache lives in an http-cache folder under the context's cache directory and is
        // capped at CACHE_SIZE.
        return new Cache(new File(context.getCacheDir(), "http-cache"), CACHE_SIZE);
    }

    /** A builder for the URL with the default headers, or null when the URL is not http(s). */
    public static Request.Builder newRequestBuilder(String url) {
        // HttpUrl.parse returns null for anything that is not an http or https URL, such as a
        // mailto: link, so callers must check for null.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        addDefaultHeaders(builder);
        return builder;
    }

    public static Request.Builder requestBuilder(String url) {
        return newRequestBuilder(url);
    }

    public static void addDefaultHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
            // header replaces any earlier value with the same name, so calling this twice never
            // duplicates a header.
            builder.header(header.getKey(), header.getValue());
        }
        // The site's headers, once the app knows them.
        if (TordelorSite.baseUrl != null) {
            // The site and user agent headers are set after the map's entries, so they override a
            // map entry with the same name.
            builder.header("X-Tordelor-BaseURL", TordelorSite.baseUrl);
        }
        if (TordelorSite.deviceId != null) {
            builder.header("X-Tordelor-Device", TordelorSite.deviceId);
        }
        if (TordelorApplication.userAgent != null) {
            builder.header("User-Agent", TordelorApplication.userAgent);
        }
    }

    /** Sends the request to the server, bypassing the cache. */
    public static void enqueueRequest(Request request, Callback callback) {
        // FORCE_NETWORK stops the cache from answering; the rest of the request is copied
        // unchanged.
        Request forced = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        getClient().newCall(forced).enqueue(callback);
    }

    public static void enqueue(Request request, Callback callback) {
        getClient().newCall(request).enqueue(callback);
    }

    /** Drops the cached reply for the request's URL. */
    public final void evict(Request request) {
        // A local copy keeps the loop on one cache even if getClient swaps the static field
        // meanwhile.
        Cache current = cache;
        if (current == null) {
            return;
        }
        String url = request.url().toString();
        try {
            // The full URL text is compared, query included, so a URL that differs only in its
            // query is kept.
            Iterator<String> urls = current.urls();
            while (urls.hasNext()) {
                if (url.equals(urls.next())) {
                    urls.remove();
                }
            }
        } catch (IOException ignored) {
            // An unreadable cache has nothing to evict.
        }
    }

    /** Empties the HTTP cache (a new deploy makes every cached page stale), then runs onDone. */
    public static void reset(Context context, Runnable onDone) {
        // These calls make sure a cache object exists for the context before it is emptied; in a
        // fresh process the field would still be null and nothing on disk would be cleared.
        getInstance(context);
        getClient();
        Cache current = cache;
        if (current != null) {
            try {
                current.evictAll();
            } catch (IOException ignored) {
                // Nothing cached could be removed; the next replies replace the entries.
            }
        }
        // onDone runs even when no cache exists or emptying it failed.
        if (onDone != null) {
            onDone.run();
        }
    }
}
