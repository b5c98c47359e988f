/*
 * A progression of longs from first to endInclusive with step 1, iterated through
 * LongProgressionIterator.
 */
package ranges;

import java.util.Iterator;

public class LongProgression implements Iterable<Long> {
    public final long first;
    public final long endInclusive;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        if (start < endInclusive) {
            // Align the last element to the step grid starting at the first element
            long step = 1;
            long endMod = endInclusive % step;
            if (endMod < 0) {
                endMod += step;
            }
            long startMod = start % step;
            // With step 1 every remainder is 0, so the difference is 0 and the end stays as given:
            // start 3, end 10 keeps 10.
            long difference = (endMod - (startMod >= 0 ? startMod : startMod + step)) % step;
            endInclusive -= difference >= 0 ? difference : difference + step;
        }
        this.endInclusive = endInclusive;
        this.step = 1L;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call makes a fresh iterator, so the progression can be iterated more than once.
        return new LongProgressionIterator(this.first, this.endInclusive, this.step);
    }
}
