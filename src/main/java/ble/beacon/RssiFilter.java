/*
 * Contract for a signal-strength filter that reports its average, sample count and emptiness.
 */
package ble.beacon;

public interface RssiFilter {
    double averageRssi();

    int count();

    boolean isEmpty();
}
