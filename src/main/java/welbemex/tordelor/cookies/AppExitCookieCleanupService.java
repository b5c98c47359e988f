package welbemex.tordelor.cookies;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.Log2;

import web.SessionCookies;

import text.LogTagRegistry;

/**
 * A service that clears session cookies when the app's task is removed or the service is destroyed.
 */
public final class AppExitCookieCleanupService extends Service {
  /**
   * Set once the session cookies have been removed, so onDestroy does not remove them a second
   * time after onTaskRemoved already did.
   */
  public boolean cookiesCleared;
  // Whether an AppExitCookieCleanupService instance is currently running.
  public static boolean running;

  @Override
  public final void onCreate() {
    super.onCreate();
    running = true;
  }

  @Override
  public final int onStartCommand(final Intent intent, final int flags, final int startId) {
    super.onStartCommand(intent, flags,  startId);
    // START_STICKY asks the system to recreate the service if it is killed, so the cleanup hooks
    // stay in place.
    return START_STICKY;
  }

  @Override
  public final void onTaskRemoved(final Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    Log2.Companion.log("onTaskRemoved(), clearing session cookies");
    // Cookie removal is done under STREAM_LOCK, the same lock onDestroy takes, so it never
    // overlaps other work that holds that lock.
    synchronized (SessionCookies.lock) {
      SessionCookies.getInstance().removeSessionCookie();
    }
    cookiesCleared = true;
    // Stopping here leads to onDestroy, which skips the second removal because cookiesCleared is
    // already true.
    stopSelf();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // This covers the case where the service is destroyed without onTaskRemoved having run first.
    if (!cookiesCleared) {
      Log2.Companion.log("onDestroy(), clearing session cookies");
      synchronized (SessionCookies.lock) {
        SessionCookies.getInstance().removeSessionCookie();
      }
      cookiesCleared = true;
    }
    // Cleared last, so running stays true until any cookie removal in this method has finished.
    running = false;
  }

  @Override
  public final IBinder onBind(final Intent intent) {
    return null;  // We don't provide binding, so return null
  }

  static {
    LogTagRegistry.register(23, "AppExitCookieCleanupService");
  }
}
