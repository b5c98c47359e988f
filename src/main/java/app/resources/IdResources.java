package app.resources;

import welbemex.tordelor.R;

/**
 * View and tag IDs.
 */
public final class IdResources {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int anchor = R.id.anchor;
    public static int app_bar_layout = R.id.app_bar_layout;
    public static int bottom_navigation = R.id.bottom_navigation;
    public static int content_frame = R.id.content_frame;
    public static int customViewContainer = R.id.customViewContainer;
    public static int drawerOpenListener = R.id.drawerOpenListener;
    public static int errorActivityDescriptionText = R.id.errorActivityDescriptionText;
    public static int errorActivityDescriptionWebView = R.id.errorActivityDescriptionWebView;
    public static int errorActivityTitleText = R.id.errorActivityTitleText;
    public static int loginLoader = R.id.loginLoader;
    public static int menu_link_icon = R.id.menu_link_icon;
    public static int message_type_selector = R.id.message_type_selector;
    public static int module_loading_indicator = R.id.module_loading_indicator;
    public static int navMenuTextContainer = R.id.navMenuTextContainer;
    public static int navigation_drawer = R.id.navigation_drawer;
    public static int navigation_menu_container = R.id.navigation_menu_container;
    public static int navigation_menu_items = R.id.navigation_menu_items;
    public static int navigation_menu_loading_indicator = R.id.navigation_menu_loading_indicator;
    public static int navmenuItemSubtitle = R.id.navmenuItemSubtitle;
    public static int navmenuItemTitle = R.id.navmenuItemTitle;
    public static int opt_in_channels_button = R.id.opt_in_channels_button;
    public static int progress_spinner = R.id.progress_spinner;
    public static int screen_view_model_custom_view = R.id.screen_view_model_custom_view;
    public static int section_header_name = R.id.section_header_name;
    public static int section_header_spacer = R.id.section_header_spacer;
    public static int settings_container = R.id.settings_container;
    public static int toolbar = R.id.toolbar;
    public static int toolbar_container = R.id.toolbar_container;
    public static int toolbar_image = R.id.toolbar_image;
    public static int user_menu_section_heading_spacer = R.id.user_menu_section_heading_spacer;
    public static int user_menu_section_heading_text = R.id.user_menu_section_heading_text;
    public static int user_menu_section_link_container = R.id.user_menu_section_link_container;
    public static int user_menu_section_link_heading_space = R.id.user_menu_section_link_heading_space;
    public static int user_menu_section_link_icon = R.id.user_menu_section_link_icon;
}
