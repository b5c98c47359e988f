/*
 * Yields the ints of a progression from first to last by step, stopping after it returns the last
 * element.
 */
package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = true;
        // A positive step needs first <= last and a non-positive step needs first >= last;
        // otherwise the iterator starts exhausted with nextValue parked on last.
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else {
            if (first < last) {
                hasElements = false;
            }
        }
        this.hasMore = hasElements;
        this.nextValue = !hasElements ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override // collections.IntIterator
    public final int nextInt() {
        int value = this.nextValue;
        // Ends only by landing exactly on finalElement, so last must lie on first's step grid: (1,
        // 5, 2) yields 1, 3, 5 and then clears hasMore.
        if (value == this.finalElement) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }
}
