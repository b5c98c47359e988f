/*
 * Builds a SiteConfigApiResponse from the JSON reply to a siteconfig command. After checking the
 * command, it turns the optional theme object into a SiteTheme, filling any color the JSON omits
 * from the app's color resources through the ResourceProvider held by the ApiSequencer. With no
 * theme at all, the whole SiteTheme comes from resources and a base font size of 16. The navbar
 * image, the navigation group links map and the title bar flag are then read from the response
 * object, so the result depends on both the JSON and the resources at call time.
 */
package app.api;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import app.resources.DimenResources;
import app.resources.DrawableResources;
import app.resources.NavMenuColors;
import app.theme.BottomTabBarTheme;
import app.theme.CommonMenuTheme;
import app.theme.InternalBrowserControlTheme;
import app.theme.NavigationMenuTheme;
import app.theme.Padding;
import app.theme.SiteTheme;
import app.theme.TopNavigationBarTheme;
import app.theme.UserMenuTheme;
import kotlin.collections.MapsKt;
import functions.Transform;
import welbemex.tordelor.extensions.JsonParser2;
import parsing.DurationFactory;
import resources.ResourceProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SiteConfigParser extends Lambda implements Transform {
    /**
     * Source of the ResourceProvider that supplies every default color, drawable and dimension.
     */
    public final ApiSequencer siteHolder;

    public SiteConfigParser(ApiSequencer siteHolder) {
        super(1);
        this.siteHolder = siteHolder;
    }

    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        ResourceProvider resources = this.siteHolder.resourceProvider;
        Intrinsics.checkNotNullParameter(resources, "resourceProvider");
        JsonNode root = JsonParser2.parse(it);
        int code = UnexpectedCommandException.defaultCode;
        // Throws UnexpectedCommandException, without a throws clause, for any other command.
        UnexpectedCommandException.CommandValidator.validate(root, "siteconfig");
        JsonNode response = root.get("response");
        // A reply without a "response" member fails here.
        Intrinsics.checkNotNull(response);
        JsonNode theme = response.get("theme");
        SiteTheme siteTheme;
        if (theme != null) {
            // Base font size, falling back to 16; the same value feeds both menu themes and the
            // SiteTheme.
            int defaultFontSize = DurationFactory.parseInt(theme.get("base_font_size"), 16, 16);
            int defaultBackgroundColor = resources.getColor(NavMenuColors.bodyBackground);
            // findValue searches the theme node and its descendants for the first
            // body_background_color, whereas theme.get reads only the theme's own fields.
            int backgroundColor = DurationFactory.parseColor(theme.findValue("body_background_color"), defaultBackgroundColor);
            int defaultNavbarBackground = resources.getColor(NavMenuColors.defaultNavbarBackgroundColor);
            int defaultTextColor = resources.getColor(NavMenuColors.defaultNavmenuTextColor);
            int defaultLinkColor = resources.getColor(NavMenuColors.defaultNavbarSecondaryColor);
            // For the top bar colors, each findColor call gets a resource default to fall back on
            // and the key to look up.
            int navbarBackgroundColor = DurationFactory.findColor(theme, defaultNavbarBackground, "navbar_background_color");
            int navbarTextColor = DurationFactory.findColor(theme, defaultTextColor, "navbar_text_color");
            int navbarSecondaryColor = DurationFactory.findColor(theme, defaultLinkColor, "navbar_secondary_color");
            String iconStyle = JsonParser2.getString("navbar_icon_style", theme);
            String navbarIconStyle = iconStyle == null ? null : iconStyle;
            TopNavigationBarTheme topBar = new TopNavigationBarTheme(navbarIconStyle, navbarBackgroundColor, navbarTextColor, navbarSecondaryColor);
            int defaultTabBackground = resources.getColor(NavMenuColors.defaultTabBarBackgroundColor);
            int defaultTabBorder = resources.getColor(NavMenuColors.defaultTabBarTopBorderColor);
            int defaultTabSelected = resources.getColor(NavMenuColors.defaultTabBarSelectedItemColor);
            int defaultTabUnselected = resources.getColor(NavMenuColors.defaultTabBarUnselectedItemColor);
            int defaultTabBadgeBackground = resources.getColor(NavMenuColors.defaultTabBarBadgeBackgroundColor);
            int defaultTabBadgeText = resources.getColor(NavMenuColors.defaultTabBarBadgeTextColor);
            // The tab bar lookups pass two keys each, for example tab_bar_background_color and
            // nonfocal_background_color, with the resource default as the fallback.
            int tabBackground = DurationFactory.findColor(theme, defaultTabBackground, "tab_bar_background_color", "nonfocal_background_color");
            int tabBorderColor = DurationFactory.findColor(theme, defaultTabBorder, "tab_bar_border_color", "focal_border_color");
            int tabSelectedColor = DurationFactory.findColor(theme, defaultTabSelected, "tab_bar_item_selected_color", "nonfocal_link_color");
            int tabUnselectedColor = DurationFactory.findColor(theme, defaultTabUnselected, "tab_bar_item_color", "nonfocal_secondary_text_color");
            int tabBadgeBackground = DurationFactory.findColor(theme, defaultTabBadgeBackground, "tab_bar_badge_background_color");
            int tabBadgeText = DurationFactory.findColor(theme, defaultTabBadgeText, "tab_bar_badge_text_color");
            BottomTabBarTheme bottomBar = new BottomTabBarTheme(tabBackground, tabBorderColor, tabSelectedColor, tabUnselectedColor, tabBadgeBackground, tabBadgeText);
            // createFromNode runs twice with the same arguments, once here for the user menu and
            // once below for the navigation menu, so the two themes get separate objects.
            CommonMenuTheme userMenuBase = CommonMenuTheme.CommonMenuThemeFactory.createFromNode(resources, theme, defaultFontSize);
            int defaultNavmenuBackground = resources.getColor(NavMenuColors.defaultNavmenuBackgroundColor);
            int navmenuBackgroundColor = DurationFactory.parseColor(theme.get("navmenu_list_background_color"), defaultNavmenuBackground);
            // Loaded with no Theme and tinted in MULTIPLY mode with the navmenu list background
            // color, so the drawable's pixels are multiplied by that color.
            Drawable userMenuBackground = resources.resources.getDrawable(DrawableResources.bg_usermenu, null);
            PorterDuff.Mode mode = PorterDuff.Mode.MULTIPLY;
            userMenuBackground.setColorFilter(new PorterDuffColorFilter(navmenuBackgroundColor, mode));
            // The menuPadding dimension is truncated to int, and the first and third Padding
            // arguments are fixed at 4.
            int userMenuPadDefault = (int) resources.getDimension(DimenResources.menuPadding);
            Padding userMenuPadding = new Padding(4, userMenuPadDefault, 4, userMenuPadDefault);
            UserMenuTheme userMenuTheme = new UserMenuTheme(userMenuBackground, userMenuPadding, userMenuBase);
            CommonMenuTheme navigationMenuBase = CommonMenuTheme.CommonMenuThemeFactory.createFromNode(resources, theme, defaultFontSize);
            // The navigation theme copies twelve fields from its CommonMenuTheme, in this argument
            // order.
            NavigationMenuTheme navigationMenuTheme = new NavigationMenuTheme(navigationMenuBase.headingPadding, navigationMenuBase.headingTextColor, navigationMenuBase.headingBackgroundColor, navigationMenuBase.linkBackgroundColor, navigationMenuBase.linkColor, navigationMenuBase.linkSelectedColor, navigationMenuBase.linkSecondaryColor, navigationMenuBase.footerTextColor, navigationMenuBase.linkTextSize, navigationMenuBase.linkSecondaryTextSize, navigationMenuBase.linkContainerPaddingIfIconVisible, navigationMenuBase.linkContainerPaddingIfIconNotVisible);
            int defaultBackButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlBackButtonColor);
            int defaultForwardButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlForwardButtonColor);
            int defaultExternalButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlExternalButtonColor);
            int defaultRefreshButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlRefreshButtonColor);
            int defaultBrowserBackground = resources.getColor(NavMenuColors.defaultNavbarBackgroundColor);
            // All four browser control buttons look up the same navbar_text_color key, each with
            // its own resource default.
            int navbarBackButtonColor = DurationFactory.findColor(theme, defaultBackButtonColor, "navbar_text_color");
            int navbarForwardButtonColor = DurationFactory.findColor(theme, defaultForwardButtonColor, "navbar_text_color");
            int navbarExternalButtonColor = DurationFactory.findColor(theme, defaultExternalButtonColor, "navbar_text_color");
            int navbarRefreshButtonColor = DurationFactory.findColor(theme, defaultRefreshButtonColor, "navbar_text_color");
            // The background uses the same key and the same resource default as the top bar
            // background.
            int browserBackgroundColor = DurationFactory.findColor(theme, defaultBrowserBackground, "navbar_background_color");
            // navbar_icon_style is read a second time, so the browser controls get the same value
            // as the top bar.
            String browserIconStyle = JsonParser2.getString("navbar_icon_style", theme);
            String navbarStyle = browserIconStyle == null ? null : browserIconStyle;
            InternalBrowserControlTheme internalBrowserControlTheme = new InternalBrowserControlTheme(navbarBackButtonColor, navbarForwardButtonColor, navbarExternalButtonColor, navbarRefreshButtonColor, browserBackgroundColor, navbarStyle);
            siteTheme = new SiteTheme(backgroundColor, defaultFontSize, topBar, bottomBar, userMenuTheme, navigationMenuTheme, internalBrowserControlTheme);
        } else {
            // With no theme object, every color comes straight from resources, both icon styles
            // are null and the font size is 16.
            int defaultBackgroundColor = resources.getColor(NavMenuColors.bodyBackground);
            int defaultNavbarBackground = resources.getColor(NavMenuColors.defaultNavbarBackgroundColor);
            int defaultTextColor = resources.getColor(NavMenuColors.defaultNavmenuTextColor);
            int defaultLinkColor = resources.getColor(NavMenuColors.defaultNavbarSecondaryColor);
            TopNavigationBarTheme topBar = new TopNavigationBarTheme(null, defaultNavbarBackground, defaultTextColor, defaultLinkColor);
            int tabBackground = resources.getColor(NavMenuColors.defaultTabBarBackgroundColor);
            int tabBorderColor = resources.getColor(NavMenuColors.defaultTabBarTopBorderColor);
            int tabSelectedColor = resources.getColor(NavMenuColors.defaultTabBarSelectedItemColor);
            int tabUnselectedColor = resources.getColor(NavMenuColors.defaultTabBarUnselectedItemColor);
            int tabBadgeBackground = resources.getColor(NavMenuColors.defaultTabBarBadgeBackgroundColor);
            int tabBadgeText = resources.getColor(NavMenuColors.defaultTabBarBadgeTextColor);
            BottomTabBarTheme bottomBar = new BottomTabBarTheme(tabBackground, tabBorderColor, tabSelectedColor, tabUnselectedColor, tabBadgeBackground, tabBadgeText);
            // The user menu theme comes from its own defaults factory instead of from a node.
            UserMenuTheme userMenuTheme = UserMenuTheme.UserMenuThemeFactory.withDefaults(resources);
            CommonMenuTheme navigationMenuBase = CommonMenuTheme.CommonMenuThemeFactory.createDefault(resources, 16);
            NavigationMenuTheme navigationMenuTheme = new NavigationMenuTheme(navigationMenuBase.headingPadding, navigationMenuBase.headingTextColor, navigationMenuBase.headingBackgroundColor, navigationMenuBase.linkBackgroundColor, navigationMenuBase.linkColor, navigationMenuBase.linkSelectedColor, navigationMenuBase.linkSecondaryColor, navigationMenuBase.footerTextColor, navigationMenuBase.linkTextSize, navigationMenuBase.linkSecondaryTextSize, navigationMenuBase.linkContainerPaddingIfIconVisible, navigationMenuBase.linkContainerPaddingIfIconNotVisible);
            int backButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlBackButtonColor);
            int forwardButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlForwardButtonColor);
            int externalButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlExternalButtonColor);
            int refreshButtonColor = resources.getColor(NavMenuColors.defaultInternalBrowserControlRefreshButtonColor);
            int browserBackgroundColor = resources.getColor(NavMenuColors.defaultNavbarBackgroundColor);
            InternalBrowserControlTheme internalBrowserControlTheme = new InternalBrowserControlTheme(backButtonColor, forwardButtonColor, externalButtonColor, refreshButtonColor, browserBackgroundColor, null);
            siteTheme = new SiteTheme(defaultBackgroundColor, 16, topBar, bottomBar, userMenuTheme, navigationMenuTheme, internalBrowserControlTheme);
        }

        String navbarImage = JsonParser2.getString("navbarImage", response);
        JsonNode groupLinksNode = response.get("navigationGroupLinks");
        // Unlike theme, navigationGroupLinks is required, and its absence throws here.
        Intrinsics.checkNotNullExpressionValue(groupLinksNode, "get(...)");
        // JsonEntryToPairMapper turns each element into a key-value pair, and toMap keeps the last
        // value for a repeated key.
        Map navigationGroupLinks = MapsKt.toMap((Iterable) JsonParser2.mapElements(groupLinksNode, JsonEntryToPairMapper.INSTANCE));
        Boolean shouldShowTitleBar = JsonParser2.getBoolean("siteHomeHasNavigationBar", response);
        // A missing or null flag means false.
        boolean siteHomeHasNavigationBar = shouldShowTitleBar != null ? shouldShowTitleBar.booleanValue() : false;
        return new SiteConfigApiResponse(siteTheme, navbarImage, navigationGroupLinks, siteHomeHasNavigationBar);
    }

}
