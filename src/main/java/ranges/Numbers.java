/*
 * Static helpers for building int ranges and progressions and for clamping longs.
 */
package ranges;

import base.ContentInitializer;

import internal.Intrinsics;

public class Numbers extends ContentInitializer {
    public static IntProgression withStep(IntRange range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int rangeStep = range.step;
        // A non-positive range step flips the sign, so the direction is kept: a range with step -1
        // and withStep 2 gives step -2.
        if (rangeStep <= 0) {
            step = -step;
        }
        return new IntProgression(range.first, range.endInclusive, step);
    }

    public static IntRange until(int start, int endExclusive) {
        // endExclusive - 1 would wrap at Integer.MIN_VALUE, so that case returns EMPTY; until(0,
        // 3) gives 0..2.
        return endExclusive <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, endExclusive - 1, 1);
    }

    public static long clampToSafeLong(long value) {
        // Values beyond either bound are pulled back to that bound; values within pass unchanged.
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        return value > 4611686018427387903L ? 4611686018427387903L : value;
    }
}
