/*
 * A checked exception that carries a numeric code along with its message, both also exposed as
 * public final fields.
 */
package com.welbemex.beacon.common.framework.exceptions;

public final class BeaconException extends Exception {
  public final int code;
  public final String message;

  public BeaconException(int code, String message) {
    // The message also goes to the superclass, so getMessage returns the same text as the field.
    super(message);
    this.code = code;
    this.message = message;
  }
}
