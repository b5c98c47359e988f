package welbemex.tordelor.logging;

import androidx.lifecycle.s_2;

import net.cytalix.b0_2;
import net.cytalix.u_2;
import net.cytalix.y_2;

import s9.k_2;

/**
 * Reports each HTTP response as an HttpRequestEvent and returns the response unchanged.
 */
public final class RequestLoggingInterceptor implements u_2 {
    public final r9.a_2<DeviceInformation> deviceInfoProvider;
    public final EventListener eventListener;

    public RequestLoggingInterceptor(DeviceInformationSupplier deviceInfoProvider, EventListener eventListener) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.eventListener = eventListener;
    }

    @Override
    public final b0_2 a(rc.f_2 chain) {
        try {
            y_2 request = chain.e.a().a();
            String url = request.a.i;
            r9.a_2 getAppUrl = s_2.a;
            // The URL helpers must be set up first; otherwise the request fails before it is sent.
            if (getAppUrl != null) {
                r9.a_2 getBaseUrl = s_2.b;
                if (getBaseUrl != null) {
                    String internalUrlValue = null;
                    sb.d_2 renviTro;
                    if (url == null) {
                        renviTro = null;
                    } else {
                        if (getAppUrl == null) {
                            k_2.i("getAppUrl");
                            throw null;
                        }
                        if (getBaseUrl == null) {
                            k_2.i("getBaseUrl");
                            throw null;
                        }
                        r9.a_2 getApplicationId = s_2.c;
                        if (getApplicationId == null) {
                            k_2.i("getApplicationId");
                            throw null;
                        }
                        renviTro = new sb.d_2(url, getAppUrl, getBaseUrl, getApplicationId);
                    }
                    b0_2 response = chain.a(request);
                    // Only responses that have this field set produce an event; the others pass
                    // through without one.
                    if (response.k != null) {
                        int statusCode = response.g;
                        long sentAtMillis = response.n;
                        long receivedAtMillis;
                        long roundTripMillis;
                        // The round trip is counted only when both timestamps are nonzero, for
                        // example 1500 - 1200 = 300 ms; otherwise it is 0.
                        if (sentAtMillis != 0L && (receivedAtMillis = response.o) != 0L) {
                            roundTripMillis = receivedAtMillis - sentAtMillis;
                        } else {
                            roundTripMillis = 0L;
                        }
                        if (renviTro != null) {
                            internalUrlValue = renviTro.r();
                        }
                        String internalUrl = internalUrlValue == null ? "" : internalUrlValue;
                        r9.a_2<DeviceInformation> provider = this.deviceInfoProvider;
                        DeviceInformation deviceInformationInvoke = provider.b();
                        LogEvent.HttpRequestEvent httpRequestEvent = new LogEvent.HttpRequestEvent(roundTripMillis, internalUrl, statusCode, deviceInformationInvoke);
                        // The provider is called a second time here, so the flag may come from a
                        // newer snapshot than the event's device information.
                        Boolean bool = provider.b().loggingEnabled;
                        boolean loggingEnabled = bool != null ? bool.booleanValue() : false;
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
