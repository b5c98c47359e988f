/*
 * Adds durations packed into a long. Raw values with unit bit 0 count nanoseconds and those with
 * unit bit 1 count milliseconds, a factor of 1,000,000 apart, with two millisecond sentinels
 * standing for positive and negative infinity. plus keeps the result in nanoseconds while it fits
 * and falls back to milliseconds otherwise.
 */
package duration;

import ranges.LongInterval;
import ranges.Numbers;
import time.DurationFactory;

public final class DurationValue implements Comparable<DurationValue> {

    /**
     * Takes a millisecond count first and a nanosecond count second, and splits the nanoseconds
     * into whole milliseconds plus a remainder. For example, 5 ms and 2,500,000 ns give
     * totalMillis 7, and a raw result of (7,000,000 + 500,000) << 1 = 15,000,000, which is 7.5 ms
     * in nanoseconds.
     */
    public static final long plusWithRounding(long value, long other) {
        long otherMillis = other / 1000000;
        long totalMillis = value + otherMillis;
        long result;
        if (new LongInterval(-4611686018426L, 4611686018426L).contains(totalMillis)) {
            result = (totalMillis * 1000000 + (other - otherMillis * 1000000)) << 1;
            int i = Limits.checksEnabled;
        } else {
            result = DurationFactory.fromMillis(Numbers.coerceMillis(totalMillis));
        }
        return result;
    }

    public static int sign(long getSign) {
        // Returns the sign of the raw value, which the unit bit does not change. For example, raw
        // 5 takes the first branch: (1 - 0) * 1 = 1.
        return getSign >= 0 && ((int) getSign & 1) != 0
                ? ((1 & (int) getSign) - (1 & (int) 0L)) * (getSign < 0 ? -1 : 1)
                : getSign < 0 ? -1 : getSign == 0 ? 0 : 1;
    }

    /**
     * Instances carry no state, so any two of them compare as equal.
     */
    @Override
    public int compareTo(DurationValue other) {
        return 0;
    }

    public static final int ZERO = 0;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        int i = Limits.checksEnabled;
        INFINITE = DurationFactory.fromMillis(4611686018427387903L);
        NEG_INFINITE = DurationFactory.fromMillis(-4611686018427387903L);
    }

    public static final boolean isInfinite(long j) {
        return j == INFINITE || j == NEG_INFINITE;
    }

    // The lowest bit of a raw value tells its unit; values of the same unit are added directly
    public static final long plus(long value, long other) {
        if (isInfinite(value)) {
            // Infinities of opposite sign differ in their sign bits, so their XOR is negative and
            // the sum is rejected.
            if (!!isInfinite(other) && (other ^ value) < 0) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            return value;
        } else if (isInfinite(other)) {
            return other;
        } else {
            int unitBit = (int) value & 1;
            long result;
            if (unitBit == (((int) other) & 1)) {
                long thisValue = value >> 1;
                long otherValue = other >> 1;
                long sum = thisValue + otherValue;
                if (unitBit == 0) {
                    // The bound is below 2^62, so shifting left by one cannot overflow. Larger
                    // sums drop to milliseconds by integer division.
                    if (new LongInterval(-4611686018426999999L, 4611686018426999999L).contains(sum)) {
                        result = sum << 1;
                        int i = Limits.checksEnabled;
                    } else {
                        result = DurationFactory.fromMillis(sum / 1000000);
                    }
                } else if (new LongInterval(-4611686018426L, 4611686018426L).contains(sum)) {
                    // A small enough millisecond sum is turned back into nanoseconds, keeping full
                    // precision.
                    result = (sum * 1000000) << 1;
                    int i = Limits.checksEnabled;
                } else {
                    result = DurationFactory.fromMillis(Numbers.coerceMillis(sum));
                }
            } else if (unitBit == 1) {
                // The unit-1 operand is passed first, so plusWithRounding always gets milliseconds
                // first and nanoseconds second.
                result = plusWithRounding(value >> 1, other >> 1);
            } else {
                result = plusWithRounding(other >> 1, value >> 1);
            }
            return result;
        }
    }
}
