/*
 * Immutable four-sided padding stored as ints in the order top, end, bottom, start. One
 * constructor takes ints directly; the other takes nullable Floats and converts them before
 * delegating to the int constructor. Equality and hashing use all four sides.
 */
package app.theme;

import welbemex.tordelor.activity.HashUtil;

public final class Padding {
    public final int top;
    public final int end;
    public final int bottom;
    public final int start;

    /**
     * Callers must pass the sides as top, end, bottom, start; the factories in CommonMenuTheme
     * follow this order.
     */
    public Padding(int top, int end, int bottom, int start) {
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.start = start;
    }

    // a missing value becomes 0, others are truncated to whole pixels
    public Padding(Float top, Float end, Float bottom, Float start) {
        // The int cast truncates toward zero, so 12.9f becomes 12 and -3.7f becomes -3.
        this(top != null ? (int) top.floatValue() : 0,
                end != null ? (int) end.floatValue() : 0,
                bottom != null ? (int) bottom.floatValue() : 0,
                start != null ? (int) start.floatValue() : 0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Padding)) {
            return false;
        } else {
            Padding padding = (Padding) object;
            // All four ints must match for equality; the sides are checked in constructor order.
            if (this.top != padding.top) {
                return false;
            } else if (this.end != padding.end) {
                return false;
            } else if (this.bottom != padding.bottom) {
                return false;
            } else {
                return this.start == padding.start;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from top, folds in end and bottom through HashUtil.combineHash with 31,
        // and adds start last.
        int i = Integer.hashCode(this.top);
        i = HashUtil.combineHash(this.end, i * 31, 31);
        i = HashUtil.combineHash(this.bottom, i, 31);
        return i + Integer.hashCode(this.start);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Padding(top=");
        builder.append(this.top);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(", start=");
        builder.append(this.start);
        builder.append(")");
        return builder.toString();
    }

}
