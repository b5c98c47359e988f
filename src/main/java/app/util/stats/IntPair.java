/*
 * Immutable pair of ints, compared by both values.
 */
package app.util.stats;

public class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair pair = (IntPair) obj;
        return first == pair.first && second == pair.second;
    }

    @Override
    public final int hashCode() {
        // XOR of the two values, so swapped pairs such as (2,5) and (5,2) share a hash while
        // staying unequal.
        return first ^ second;
    }

    @Override
    public final String toString() {
        // Prints as first(second), for example 5(3).
        return first + "(" + second + ")";
    }
}
