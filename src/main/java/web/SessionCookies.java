/*
 * A static holder: getInstance returns the platform cookie manager, and lock is the shared monitor
 * that callers synchronize on when removing cookies.
 */
package web;

import android.webkit.CookieManager;

/**
 * Access to the WebView cookie store. Session cookies are removed under {@link #lock} (at start
 * and when the app's task goes away), so two removals never run at once.
 */
public final class SessionCookies {
    public static final Object lock = new Object();

    private SessionCookies() {
    }

    /** The process-wide WebView cookie manager. */
    public static CookieManager getInstance() {
        return CookieManager.getInstance();
    }
}
