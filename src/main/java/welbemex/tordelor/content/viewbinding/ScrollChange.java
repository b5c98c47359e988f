/*
 * Value object for one scroll event that holds the new and the previous scroll offsets; equality,
 * hashing and text all use the four values.
 */
package welbemex.tordelor.content.viewbinding;

import welbemex.tordelor.activity.HashUtil;

import strings.StringBuilderUtil;

public final class ScrollChange {
    public final int oldScrollX;
    public final int oldScrollY;
    public final int scrollX;
    public final int scrollY;

    /**
     * Parameters come as new x, new y, old x, old y, the same as View.OnScrollChangeListener and
     * not the order of the field declarations.
     */
    public ScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super();
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.oldScrollX = oldScrollX;
        this.oldScrollY = oldScrollY;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScrollChange)) {
            return false;
        }
        final ScrollChange scrollChange = (ScrollChange) object;
        if (this.scrollX != scrollChange.scrollX) {
            return false;
        }
        if (this.scrollY != scrollChange.scrollY) {
            return false;
        }
        if (this.oldScrollX != scrollChange.oldScrollX) {
            return false;
        }
        return this.oldScrollY == scrollChange.oldScrollY;
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.scrollX) * 31;
        int hash1 = HashUtil.combineHash(this.scrollY, hash, 31);
        int hash2 = HashUtil.combineHash(this.oldScrollX, hash1, 31);
        return Integer.hashCode(this.oldScrollY) + hash2;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder("ScrollChange(scrollX=");
        return StringBuilderUtil.appendAndToString(stringBuilder.append(this.scrollX).append(", scrollY=").append(this.scrollY).append(", oldScrollX=").append(this.oldScrollX).append(", oldScrollY="), this.oldScrollY, ")");
    }
}
