/*
 * Gives static access to the user agent string held in TordelorApplication.userAgent; the class
 * has no state and cannot be instantiated.
 */
package app.web;

import welbemex.tordelor.application.TordelorApplication;

/**
 * The user agent the app's web views send: the device's default WebView user agent, which the
 * application reads once when it starts.
 */
public final class UserAgents {
    private UserAgents() {
    }

    public static String get() {
        return TordelorApplication.userAgent;
    }
}
