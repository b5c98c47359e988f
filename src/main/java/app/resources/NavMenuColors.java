package app.resources;

import welbemex.tordelor.R;

/**
 * Default theme color resource IDs.
 */
public final class NavMenuColors {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int bodyBackground = R.color.bodyBackground;
    public static int defaultInternalBrowserControlBackButtonColor = R.color.defaultInternalBrowserControlBackButtonColor;
    public static int defaultInternalBrowserControlExternalButtonColor = R.color.defaultInternalBrowserControlExternalButtonColor;
    public static int defaultInternalBrowserControlForwardButtonColor = R.color.defaultInternalBrowserControlForwardButtonColor;
    public static int defaultInternalBrowserControlRefreshButtonColor = R.color.defaultInternalBrowserControlRefreshButtonColor;
    public static int defaultNavbarBackgroundColor = R.color.defaultNavbarBackgroundColor;
    public static int defaultNavbarSecondaryColor = R.color.defaultNavbarSecondaryColor;
    public static int defaultNavmenuBackgroundColor = R.color.defaultNavmenuBackgroundColor;
    public static int defaultNavmenuLinkColor = R.color.defaultNavmenuLinkColor;
    public static int defaultNavmenuLinkSelectedColor = R.color.defaultNavmenuLinkSelectedColor;
    public static int defaultNavmenuSecondaryTextColor = R.color.defaultNavmenuSecondaryTextColor;
    public static int defaultNavmenuTextColor = R.color.defaultNavmenuTextColor;
    public static int defaultTabBarBackgroundColor = R.color.defaultTabBarBackgroundColor;
    public static int defaultTabBarBadgeBackgroundColor = R.color.defaultTabBarBadgeBackgroundColor;
    public static int defaultTabBarBadgeTextColor = R.color.defaultTabBarBadgeTextColor;
    public static int defaultTabBarSelectedItemColor = R.color.defaultTabBarSelectedItemColor;
    public static int defaultTabBarTopBorderColor = R.color.defaultTabBarTopBorderColor;
    public static int defaultTabBarUnselectedItemColor = R.color.defaultTabBarUnselectedItemColor;
}
