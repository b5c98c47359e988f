/*
 * Mutable holder for one long timestamp, starting at zero, with a shared EMPTY instance.
 */
package ble.beacon;

public final class TimestampHolder {
    public static final TimestampHolder EMPTY = new TimestampHolder();
    public long timestamp = 0;
}
