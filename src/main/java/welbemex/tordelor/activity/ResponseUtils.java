/*
 * Holds the lifecycle monitor whose foreground statuses drive the WebView pause/resume work, and
 * gives a static reader for a response's media type. The reader cuts the Content-Type header at
 * its first semicolon and trims what is left.
 */
package welbemex.tordelor.activity;

import okhttp3.Response;

/**
 * Owner of the WebView pause/resume work (ActivityWebViewPauseResume): InitPauseResumeCoroutine,
 * run for each foreground status of the activity lifecycle monitor, resumes the WebView timers when
 * the app enters the foreground and pauses them when it leaves; CreateWebViewAndPerformActionCoroutine
 * does it on the main thread through a throwaway WebView. Also reads a response's content type.
 */
public final class ResponseUtils {
    /** The monitor whose foreground statuses drive the pause and resume; null when made without one. */
    public final ActivityLifecycleMonitor monitor;

    public ResponseUtils() {
        // Passes a null monitor on, so the single-argument constructor is the only place the field
        // is set.
        this(null);
    }

    /**
     * The pause/resume owner for the monitor; its foreground statuses are handed to
     * InitPauseResumeCoroutine(this, null).
     */
    public ResponseUtils(ActivityLifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * The media type of the response's Content-Type header without its parameters, for example
     * "text/html" for "text/html; charset=utf-8"; null when the header is absent.
     */
    public static String contentType(Response response) {
        String header = response.header("Content-Type");
        if (header == null) {
            return null;
        }
        int semicolon = header.indexOf(';');
        // Trimming also drops the space before the semicolon and any padding. For example,
        // "application/json ;q=1" gives "application/json". A header without a semicolon is
        // trimmed whole.
        return (semicolon < 0 ? header : header.substring(0, semicolon)).trim();
    }
}
