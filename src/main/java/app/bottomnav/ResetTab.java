/*
 * Value object naming the tab to reset by its index. Two instances with the same index are equal
 * and share a hash, since hashCode is the index's own hash.
 */
package app.bottomnav;


public final class ResetTab {
    public final int tabIndex;

    public ResetTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.tabIndex);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ResetTab) && this.tabIndex == ((ResetTab) obj).tabIndex;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ResetTab(tabIndex=").append(this.tabIndex).append(")").toString();
    }
}
