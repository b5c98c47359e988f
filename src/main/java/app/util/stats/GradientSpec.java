/*
 * Describes a keyed span as two ScanPoints at one shared position, one at begin and one at end,
 * plus a tag array.
 */
package app.util.stats;

import geometry.ScanPoint;

public final class GradientSpec {

    public final int key;
    public final ScanPoint[] stops;
    public final int[] tags;

    public GradientSpec(int key, int begin, int end, int position, int[] tags) {
        this.key = key;
        this.tags = tags;
        stops = new ScanPoint[]{
                new ScanPoint(begin, position),
                new ScanPoint(end, position)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GradientSpec)) {
            return false;
        }
        GradientSpec gradSpec = (GradientSpec) obj;
        // Identity is the key alone: equals and hashCode ignore stops and tags.
        return key == gradSpec.key;
    }

    @Override
    public final int hashCode() {
        return key;
    }
}
