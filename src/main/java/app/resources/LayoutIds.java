package app.resources;

import welbemex.tordelor.R;

/**
 * Layout resource IDs.
 */
public final class LayoutIds {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int activity_full_screen_plugin = R.layout.activity_full_screen_plugin;
    public static int activity_login = R.layout.activity_login;
    public static int activity_settings = R.layout.activity_settings;
    public static int communicate_message_view_model = R.layout.communicate_message_view_model;
    public static int content_view_model = R.layout.content_view_model;
    public static int message_center_view_model = R.layout.message_center_view_model;
    public static int navigation_menu_footer_view_model = R.layout.navigation_menu_footer_view_model;
    public static int navigation_menu_footer_view_model2 = R.layout.navigation_menu_footer_view_model2;
    public static int navigation_menu_link_view_model = R.layout.navigation_menu_link_view_model;
    public static int navigation_menu_link_view_model2 = R.layout.navigation_menu_link_view_model2;
    public static int navigation_menu_section_header_view_model = R.layout.navigation_menu_section_header_view_model;
    public static int navigation_menu_section_header_view_model2 = R.layout.navigation_menu_section_header_view_model2;
    public static int navigation_menu_section_heading_view_model = R.layout.navigation_menu_section_heading_view_model;
    public static int navigation_menu_section_heading_view_model2 = R.layout.navigation_menu_section_heading_view_model2;
    public static int navigation_menu_view_model = R.layout.navigation_menu_view_model;
    public static int navigation_menu_view_model2 = R.layout.navigation_menu_view_model2;
    public static int screen_view_model = R.layout.screen_view_model;
    public static int snackbar_progress_spinner = R.layout.snackbar_progress_spinner;
    public static int splash = R.layout.splash;
    public static int toolbar_view_model = R.layout.toolbar_view_model;
    public static int toolbar_view_model2 = R.layout.toolbar_view_model2;
    public static int user_menu_section_heading_view_model = R.layout.user_menu_section_heading_view_model;
    public static int user_menu_section_link_view_model = R.layout.user_menu_section_link_view_model;
    public static int user_menu_view_model = R.layout.user_menu_view_model;
    public static int view_pager_view_model = R.layout.view_pager_view_model;
}
