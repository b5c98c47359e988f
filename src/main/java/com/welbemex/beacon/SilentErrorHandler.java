/*
 * Has the same three-argument shape as LoggingErrorHandler but throws away the message and error,
 * returning the same result value.
 */
package com.welbemex.beacon;

import functions.q_2;

public final class SilentErrorHandler extends s9.l_2 implements q_2 {

  public static final SilentErrorHandler INSTANCE = new SilentErrorHandler(3);

  @Override
  public final Object g(Object thisRef, Object message, Object error) {
    s9.k_2.e(thisRef, "source");
    // only the tag is computed, nothing is logged
    ProximityPluginService.tagFor(thisRef);
    return g9.m_2.a;
  }

  public SilentErrorHandler(int arity) {
    super(arity);
  }
}
