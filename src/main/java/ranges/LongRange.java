/*
 * An inclusive long range whose membership, equality and hashing look only at the two ends.
 */
package ranges;

public final class LongRange extends LongProgression {
    static {
        // Builds the empty range 1..0 when the class loads and keeps no reference to it.
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    public final boolean contains(long value) {
        return this.first <= value && value <= this.endInclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongRange) {
            long start = this.first;
            long end = this.endInclusive;
            // Two empty ranges are equal whatever their ends; otherwise both ends must match.
            if (start > end) {
                LongRange longRange = (LongRange) obj;
                if (longRange.first > longRange.endInclusive) {
                    return true;
                }
            }
            LongRange longRange2 = (LongRange) obj;
            if (start == longRange2.first && end == longRange2.endInclusive) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long start = this.first;
        long end = this.endInclusive;
        if (start > end) {
            return -1;
        }
        // Each end is folded to 32 bits by XOR of its halves, then combined as 31*start + end:
        // 0..1 hashes to 1, and every empty range hashes to -1.
        return (int) ((31 * (start ^ (start >>> 32))) + (end ^ (end >>> 32)));
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.endInclusive;
    }
}
