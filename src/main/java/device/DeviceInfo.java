package device;

import welbemex.tordelor.application.TordelorApplication;

/** Facts about this device that requests carry. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The web view's user agent, which the app takes as its own once it has started. */
    public static String getUserAgent() {
        return TordelorApplication.userAgent;
    }
}
