/*
 * Holds two drawable resource ids for a navigation icon, one for the normal state and one for the
 * active state, compared by value.
 */
package app.bottomnav;

public final class IconConfig {

    public final int activeIcon;
    public final int defaultIcon;

    /**
     * The argument order is default first, then active, which is the reverse of the field
     * declaration order.
     */
    public IconConfig(int defaultIcon, int activeIcon) {
        this.defaultIcon = defaultIcon;
        this.activeIcon = activeIcon;
    }

    @Override
    public final int hashCode() {
        // Example: default 2 and active 5 hash to 5 + 2 * 31 = 67.
        return Integer.hashCode(this.activeIcon) + (Integer.hashCode(this.defaultIcon) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconConfig)) {
            return false;
        }
        IconConfig iconConfig = (IconConfig) obj;
        return this.defaultIcon == iconConfig.defaultIcon && this.activeIcon == iconConfig.activeIcon;
    }

    @Override
    public final String toString() {
        return "IconConfig(default=" + this.defaultIcon + ", active=" + this.activeIcon + ")";
    }
}
