package com.welbemex.beacon;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handler that takes the same three arguments as LoggingErrorHandler but writes no output.
 */
public final class SilentErrorHandler extends Lambda implements Function3 {

  public static final SilentErrorHandler INSTANCE = new SilentErrorHandler(3);

  @Override
  public final Object invoke(Object thisRef, Object message, Object error) {
    Intrinsics.checkNotNullParameter(thisRef, "source");
    // only the tag is computed, nothing is logged
    ProximityPluginService.tagFor(thisRef);
    return Unit.INSTANCE;
  }

  /**
   * Arity 3 matches the source, message and error arguments.
   */
  public SilentErrorHandler(int arity) {
    super(arity);
  }
}
