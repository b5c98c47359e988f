package com.welbemex.beacon;

import android.util.Log;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Writes an error to the log, tagged by the source's class name.
 */
public final class LoggingErrorHandler extends Lambda implements Function3 {

  public static final LoggingErrorHandler INSTANCE = new LoggingErrorHandler(3);

  @Override
  public final Object invoke(Object thisRef, Object message, Object e) {
    Intrinsics.checkNotNullParameter(thisRef, "source");
    // Message must be a String and e a Throwable, or the casts throw.
    Log.e(ProximityPluginService.tagFor(thisRef), (String)message, (Throwable) e);
    return Unit.INSTANCE;
  }

  public LoggingErrorHandler(int arity) {
    super(arity);
  }
}
