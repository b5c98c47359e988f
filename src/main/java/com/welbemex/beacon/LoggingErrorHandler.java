/*
 * Shared three-argument handler that logs a message and a throwable at error level. The tag comes
 * from the source object's class name through ProximityPluginService.tagFor.
 */
package com.welbemex.beacon;

import android.util.Log;

import functions.q_2;

public final class LoggingErrorHandler extends s9.l_2 implements q_2 {

  public static final LoggingErrorHandler INSTANCE = new LoggingErrorHandler(3);

  @Override
  public final Object g(Object thisRef, Object message, Object e) {
    s9.k_2.e(thisRef, "source");
    // The message must be a String and e a Throwable, otherwise the casts throw.
    Log.e(ProximityPluginService.tagFor(thisRef), (String)message, (Throwable) e);
    return g9.m_2.a;
  }

  public LoggingErrorHandler(int arity) {
    super(arity);
  }
}
