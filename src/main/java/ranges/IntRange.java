/*
 * An inclusive int range whose membership, equality and hashing look only at the two ends.
 */
package ranges;

public final class IntRange extends IntProgression {
    /**
     * 1..0 has first above its end, so it is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    /**
     * On an empty range no value can satisfy both bounds, so it contains nothing.
     */
    public final boolean contains(int value) {
        return this.first <= value && value <= this.endInclusive;
    }

    @Override // ranges.IntProgression
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Every empty range equals every other, whatever its ends, so 5..2 equals 3..1;
            // hashCode returns -1 for all of them to match.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            if (this.first == intRange.first && this.endInclusive == intRange.endInclusive) {
                return true;
            }
        }
        return false;
    }

    @Override // ranges.IntProgression
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.endInclusive;
    }

    @Override // ranges.IntProgression
    public final boolean isEmpty() {
        return this.first > this.endInclusive;
    }

    @Override // ranges.IntProgression
    public final String toString() {
        return this.first + ".." + this.endInclusive;
    }
}
