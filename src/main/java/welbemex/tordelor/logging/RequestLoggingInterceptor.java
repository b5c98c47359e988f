/*
 * An OkHttp interceptor that lets each request proceed. For responses that came from the network,
 * it reports an HttpRequestEvent to the EventListener with the round-trip time, the status code,
 * an internal URL key and a fresh DeviceInformation. It refuses to run until getAppUrl and
 * getBaseUrl are set, and every failure, checked or not, is rethrown unchanged to the caller.
 */
package welbemex.tordelor.logging;

import androidx.lifecycle.s_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class RequestLoggingInterceptor implements Interceptor {
    public final kotlin.jvm.functions.Function0<DeviceInformation> deviceInfoProvider;
    public final EventListener eventListener;

    public RequestLoggingInterceptor(kotlin.jvm.functions.Function0<DeviceInformation> deviceInfoProvider, EventListener eventListener) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.eventListener = eventListener;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            // Works on a rebuilt copy of the request, and that copy is the one sent down the
            // chain.
            Request request = chain.request().newBuilder().build();
            String url = request.url().toString();
            kotlin.jvm.functions.Function0 getAppUrl = s_2.a;
            // If getAppUrl or getBaseUrl is unset, control skips to the throw below, and the catch
            // rethrows that exception as it is.
            if (getAppUrl != null) {
                kotlin.jvm.functions.Function0 getBaseUrl = s_2.b;
                if (getBaseUrl != null) {
                    String internalUrlValue = null;
                    renvitro.RenviTroImpl renviTro;
                    if (url == null) {
                        renviTro = null;
                    } else {
                        if (getAppUrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                            throw null;
                        }
                        if (getBaseUrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                            throw null;
                        }
                        kotlin.jvm.functions.Function0 getApplicationId = s_2.c;
                        if (getApplicationId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        // The RenviTroImpl is built before the call proceeds; its key later
                        // becomes the event's internalUrl, or an empty string when the key is
                        // null.
                        renviTro = new renvitro.RenviTroImpl(url, getAppUrl, getBaseUrl, getApplicationId);
                    }
                    Response response = chain.proceed(request);
                    // A null networkResponse means OkHttp served the response entirely from cache,
                    // and such responses are returned without an event.
                    if (response.networkResponse() != null) {
                        int statusCode = response.code();
                        long sentAtMillis = response.sentRequestAtMillis();
                        long receivedAtMillis;
                        long roundTripMillis;
                        // Both timestamps must be non-zero: sent at 1000 and received at 1250
                        // gives 250 ms, while a zero in either gives 0.
                        if (sentAtMillis != 0L && (receivedAtMillis = response.receivedResponseAtMillis()) != 0L) {
                            roundTripMillis = receivedAtMillis - sentAtMillis;
                        } else {
                            roundTripMillis = 0L;
                        }
                        if (renviTro != null) {
                            internalUrlValue = renviTro.getKey();
                        }
                        String internalUrl = internalUrlValue == null ? "" : internalUrlValue;
                        kotlin.jvm.functions.Function0<DeviceInformation> provider = this.deviceInfoProvider;
                        // deviceInfoProvider is invoked twice, so the event's snapshot and the
                        // loggingEnabled flag may come from different reads; a null flag counts as
                        // false.
                        DeviceInformation deviceInformationInvoke = provider.invoke();
                        LogEvent.HttpRequestEvent httpRequestEvent = new LogEvent.HttpRequestEvent(roundTripMillis, internalUrl, statusCode, deviceInformationInvoke);
                        Boolean bool = provider.invoke().loggingEnabled;
                        boolean loggingEnabled = bool != null ? bool.booleanValue() : false;
                        // An exception from the listener also reaches the catch, so the caller
                        // gets that error instead of the response.
                        this.eventListener.onEvent(httpRequestEvent, loggingEnabled);
                    }
                    return response;
                }
            }
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
