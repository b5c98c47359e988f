/*
 * Adds a GradientSpec and a mutable count to an IntPair; equality still compares only the two
 * ints.
 */
package app.util.stats;

public final class TaggedIntPair extends IntPair {

    public final GradientSpec group;
    public int count;

    public TaggedIntPair(int value, int position, GradientSpec gradSpec) {
        super(value, position);
        group = gradSpec;
    }
}
