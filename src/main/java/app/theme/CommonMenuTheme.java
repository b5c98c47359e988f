/*
 * Holds the colors, text sizes and paddings of a menu, and builds them either from app resources
 * or from a JSON node. createDefault reads dimensions and colors from a ResourceProvider and
 * scales both text sizes from a base font size. createFromNode first calls createDefault, then
 * replaces the heading's top padding and seven colors with values parsed from named JSON fields,
 * passing each default value along with the field. Text sizes and the two link container paddings
 * always come from the base size and the defaults, never from the node. equals, hashCode and
 * toString cover all twelve fields.
 */
package app.theme;

import com.fasterxml.jackson.databind.JsonNode;

import welbemex.tordelor.activity.HashUtil;

import parsing.DurationFactory;

import resources.ResourceProvider;

import app.resources.DimenResources;
import app.resources.NavMenuColors;

import kotlin.jvm.internal.Intrinsics;

public final class CommonMenuTheme {
    public final Padding headingPadding;
    public final int headingTextColor;
    public final int headingBackgroundColor;
    public final int linkBackgroundColor;
    public final int linkColor;
    public final int linkSelectedColor;
    public final int linkSecondaryColor;
    public final int footerTextColor;
    public final float linkTextSize;
    public final float linkSecondaryTextSize;
    public final Padding linkContainerPaddingIfIconVisible;
    public final Padding linkContainerPaddingIfIconNotVisible;

    /**
     * The ninth parameter is named footerTextSize but is stored in linkTextSize. Both factories
     * pass their link text size in this position, and there is no footer size field.
     */
    public CommonMenuTheme(Padding headingPadding, int headingTextColor, int headingBackgroundColor, int linkBackgroundColor, int linkColor, int linkSelectedColor, int linkSecondaryColor, int footerTextColor, float footerTextSize, float linkSecondaryTextSize, Padding linkContainerPaddingIfIconVisible, Padding linkContainerPaddingIfIconNotVisible) {
        this.headingPadding = headingPadding;
        this.headingTextColor = headingTextColor;
        this.headingBackgroundColor = headingBackgroundColor;
        this.linkBackgroundColor = linkBackgroundColor;
        this.linkColor = linkColor;
        this.linkSelectedColor = linkSelectedColor;
        this.linkSecondaryColor = linkSecondaryColor;
        this.footerTextColor = footerTextColor;
        this.linkTextSize = footerTextSize;
        this.linkSecondaryTextSize = linkSecondaryTextSize;
        this.linkContainerPaddingIfIconVisible = linkContainerPaddingIfIconVisible;
        this.linkContainerPaddingIfIconNotVisible = linkContainerPaddingIfIconNotVisible;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CommonMenuTheme)) {
            return false;
        } else {
            CommonMenuTheme commonmenutheme = (CommonMenuTheme) object;
            if (!Intrinsics.areEqual(this.headingPadding, commonmenutheme.headingPadding)) {
                return false;
            } else if (this.headingTextColor != commonmenutheme.headingTextColor) {
                return false;
            } else if (this.headingBackgroundColor != commonmenutheme.headingBackgroundColor) {
                return false;
            } else if (this.linkBackgroundColor != commonmenutheme.linkBackgroundColor) {
                return false;
            } else if (this.linkColor != commonmenutheme.linkColor) {
                return false;
            } else if (this.linkSelectedColor != commonmenutheme.linkSelectedColor) {
                return false;
            } else if (this.linkSecondaryColor != commonmenutheme.linkSecondaryColor) {
                return false;
            } else if (this.footerTextColor != commonmenutheme.footerTextColor) {
                return false;
            } else if (Float.compare(this.linkTextSize, commonmenutheme.linkTextSize) != 0) {
                return false;
            } else if (Float.compare(this.linkSecondaryTextSize, commonmenutheme.linkSecondaryTextSize) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.linkContainerPaddingIfIconVisible, commonmenutheme.linkContainerPaddingIfIconVisible)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.linkContainerPaddingIfIconNotVisible, commonmenutheme.linkContainerPaddingIfIconNotVisible);
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.headingPadding.hashCode();
        i = HashUtil.combineHash(this.headingTextColor, i * 31, 31);
        i = HashUtil.combineHash(this.headingBackgroundColor, i, 31);
        i = HashUtil.combineHash(this.linkBackgroundColor, i, 31);
        i = HashUtil.combineHash(this.linkColor, i, 31);
        i = HashUtil.combineHash(this.linkSelectedColor, i, 31);
        i = HashUtil.combineHash(this.linkSecondaryColor, i, 31);
        i = HashUtil.combineHash(this.footerTextColor, i, 31);
        // From here the multiply by 31 is written inline instead of going through combineHash.
        // Float.hashCode agrees with the Float.compare used in equals.
        i = (Float.hashCode(this.linkTextSize) + i) * 31;
        i = (Float.hashCode(this.linkSecondaryTextSize) + i) * 31;
        i = (this.linkContainerPaddingIfIconVisible.hashCode() + i) * 31;
        // The last padding's hash is added without a final multiplication by 31.
        return i + this.linkContainerPaddingIfIconNotVisible.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CommonMenuTheme(headingPadding=");
        builder.append(this.headingPadding);
        builder.append(", headingTextColor=");
        builder.append(this.headingTextColor);
        builder.append(", headingBackgroundColor=");
        builder.append(this.headingBackgroundColor);
        builder.append(", linkBackgroundColor=");
        builder.append(this.linkBackgroundColor);
        builder.append(", linkColor=");
        builder.append(this.linkColor);
        builder.append(", linkSelectedColor=");
        builder.append(this.linkSelectedColor);
        builder.append(", linkSecondaryColor=");
        builder.append(this.linkSecondaryColor);
        builder.append(", footerTextColor=");
        builder.append(this.footerTextColor);
        builder.append(", linkTextSize=");
        builder.append(this.linkTextSize);
        builder.append(", linkSecondaryTextSize=");
        builder.append(this.linkSecondaryTextSize);
        builder.append(", linkContainerPaddingIfIconVisible=");
        builder.append(this.linkContainerPaddingIfIconVisible);
        builder.append(", linkContainerPaddingIfIconNotVisible=");
        builder.append(this.linkContainerPaddingIfIconNotVisible);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Static builders that return fully populated CommonMenuTheme instances; nothing in the class
     * holds state between calls.
     */
    public static final class CommonMenuThemeFactory {
        /**
         * lf is the base font size in the units that resourceProvider.scaleFontSize expects; both
         * text sizes are derived from it.
         */
        public static CommonMenuTheme createDefault(ResourceProvider resourceProvider, int lf) {
            // The cast truncates the dimension to whole pixels, so for example 15.75 becomes 15.
            final int NAV_LIST_ITEM_TEXT_HORIZONTAL_PADDING = (int) resourceProvider.getDimension(DimenResources.navListItemTextHorizontalPadding);

            // Padding arguments go in the order top, end, bottom, start. The heading gets a fixed
            // top of 36 and the nav list item horizontal padding on the other three sides.
            Padding headingPadding = new Padding(36, NAV_LIST_ITEM_TEXT_HORIZONTAL_PADDING, NAV_LIST_ITEM_TEXT_HORIZONTAL_PADDING, NAV_LIST_ITEM_TEXT_HORIZONTAL_PADDING);
            int headingTextColor = resourceProvider.getColor(NavMenuColors.defaultNavmenuTextColor);
            int headingBackgroundColor = resourceProvider.getColor(NavMenuColors.defaultNavmenuBackgroundColor);
            // The heading and link backgrounds read the same color resource, so they are identical
            // unless a node overrides one of them.
            int linkBackgroundColor = resourceProvider.getColor(NavMenuColors.defaultNavmenuBackgroundColor);
            int linkColor = resourceProvider.getColor(NavMenuColors.defaultNavmenuLinkColor);
            int linkSelectedColor = resourceProvider.getColor(NavMenuColors.defaultNavmenuLinkSelectedColor);
            int linkSecondaryColor = resourceProvider.getColor(NavMenuColors.defaultNavmenuSecondaryTextColor);
            float linkTextSize = resourceProvider.scaleFontSize(lf);
            // The secondary size is scaled from three quarters of the base, so a base of 16 scales
            // 16 for link text and 12.0 for secondary text.
            float linkSecondaryTextSize = resourceProvider.scaleFontSize(lf * 0.75F);
            Float halfStandard = Float.valueOf(resourceProvider.getDimension(DimenResources.halfStandard));
            // This uses the Float constructor, which truncates each side to an int.
            Padding linkContainerPaddingIfIconVisible = new Padding(
                    halfStandard,
                    halfStandard,
                    halfStandard,
                    halfStandard);
            float halfStandardPadding = resourceProvider.getDimension(DimenResources.halfStandard);
            // Every side matches the icon-visible padding except start, which uses the nav list
            // item horizontal padding instead of halfStandard.
            Padding linkContainerPaddingIfIconNotVisible = new Padding(
                    Float.valueOf(halfStandardPadding),
                    Float.valueOf(halfStandardPadding),
                    Float.valueOf(halfStandardPadding),
                    Float.valueOf(resourceProvider.getDimension(DimenResources.navListItemTextHorizontalPadding)));
            // The footer text reuses the same color resource as the heading text.
            int footerTextColor = resourceProvider.getColor(NavMenuColors.defaultNavmenuTextColor);


            return new CommonMenuTheme(headingPadding, headingTextColor, headingBackgroundColor, linkBackgroundColor, linkColor, linkSelectedColor, linkSecondaryColor, footerTextColor, linkTextSize, linkSecondaryTextSize, linkContainerPaddingIfIconVisible, linkContainerPaddingIfIconNotVisible);
        }

        /**
         * node must be non-null. Jackson's get returns null for an absent key, and that null is
         * what reaches the DurationFactory parsers. fontsize feeds both createDefault and the
         * parsing of the padding dimension.
         */
        public static CommonMenuTheme createFromNode(ResourceProvider resourceProvider, JsonNode node, int fontsize) {
            CommonMenuTheme defaultTheme = createDefault(resourceProvider, fontsize);
            // Only the top side comes from "standard_padding", parsed with the default top and
            // fontsize. The end, bottom and start sides are copied from the default heading
            // padding.
            Padding headingPadding = new Padding(DurationFactory.parseDimension(node.get("standard_padding"), defaultTheme.headingPadding.top, fontsize), defaultTheme.headingPadding.end, defaultTheme.headingPadding.bottom, defaultTheme.headingPadding.start);
            // Each color passes the node's field together with the default theme's value for that
            // same color.
            int headingTextColor = DurationFactory.parseColor(node.get("navmenu_text_color"), defaultTheme.headingTextColor);
            int headingBackgroundColor = DurationFactory.parseColor(node.get("navmenu_background_color"), defaultTheme.headingBackgroundColor);
            int linkBackgroundColor = DurationFactory.parseColor(node.get("navmenu_list_background_color"), defaultTheme.linkBackgroundColor);
            int linkColor = DurationFactory.parseColor(node.get("navmenu_link_color"), defaultTheme.linkColor);
            int linkSelectedColor = DurationFactory.parseColor(node.get("navmenu_link_selected_color"), defaultTheme.linkSelectedColor);
            int linkSecondaryColor = DurationFactory.parseColor(node.get("navmenu_secondary_text_color"), defaultTheme.linkSecondaryColor);
            // These are recomputed exactly as createDefault did, so for the same fontsize they
            // equal the default theme's sizes.
            float linkTextSize = resourceProvider.scaleFontSize(fontsize);
            float linkSecondaryTextSize = resourceProvider.scaleFontSize(fontsize * 0.75F);
            // The default's Padding objects are reused rather than rebuilt. Padding has only final
            // fields, so the shared instances cannot change underneath either theme.
            Padding linkContainerPaddingIfIconVisible = defaultTheme.linkContainerPaddingIfIconVisible;
            Padding linkContainerPaddingIfIconNotVisible = defaultTheme.linkContainerPaddingIfIconNotVisible;
            // The footer color is read last, but it is still passed to the constructor in its own
            // position, ahead of the text sizes.
            int footerTextColor = DurationFactory.parseColor(node.get("navmenu_footer_text_color"), defaultTheme.footerTextColor);
            return new CommonMenuTheme(headingPadding, headingTextColor, headingBackgroundColor, linkBackgroundColor, linkColor, linkSelectedColor, linkSecondaryColor, footerTextColor, linkTextSize, linkSecondaryTextSize, linkContainerPaddingIfIconVisible, linkContainerPaddingIfIconNotVisible);
        }
    }
}
