package app.resources;

import welbemex.tordelor.R;

/**
 * Drawable resource IDs.
 */
public final class DrawableResources {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int bg_browser_btn = R.drawable.bg_browser_btn;
    public static int bg_browser_btn_dk = R.drawable.bg_browser_btn_dk;
    public static int bg_usermenu = R.drawable.bg_usermenu;
    public static int nav_icon_athletics = R.drawable.nav_icon_athletics;
    public static int nav_icon_athletics_selected = R.drawable.nav_icon_athletics_selected;
    public static int nav_icon_book = R.drawable.nav_icon_book;
    public static int nav_icon_book_selected = R.drawable.nav_icon_book_selected;
    public static int nav_icon_calendar = R.drawable.nav_icon_calendar;
    public static int nav_icon_calendar_selected = R.drawable.nav_icon_calendar_selected;
    public static int nav_icon_chair = R.drawable.nav_icon_chair;
    public static int nav_icon_chair_selected = R.drawable.nav_icon_chair_selected;
    public static int nav_icon_checklist = R.drawable.nav_icon_checklist;
    public static int nav_icon_community = R.drawable.nav_icon_community;
    public static int nav_icon_community_selected = R.drawable.nav_icon_community_selected;
    public static int nav_icon_desk = R.drawable.nav_icon_desk;
    public static int nav_icon_dining = R.drawable.nav_icon_dining;
    public static int nav_icon_discussions = R.drawable.nav_icon_discussions;
    public static int nav_icon_discussions_selected = R.drawable.nav_icon_discussions_selected;
    public static int nav_icon_door = R.drawable.nav_icon_door;
    public static int nav_icon_door_selected = R.drawable.nav_icon_door_selected;
    public static int nav_icon_ellipsis = R.drawable.nav_icon_ellipsis;
    public static int nav_icon_emergency = R.drawable.nav_icon_emergency;
    public static int nav_icon_emergency_selected = R.drawable.nav_icon_emergency_selected;
    public static int nav_icon_favorites = R.drawable.nav_icon_favorites;
    public static int nav_icon_favorites_selected = R.drawable.nav_icon_favorites_selected;
    public static int nav_icon_fitness = R.drawable.nav_icon_fitness;
    public static int nav_icon_fitness_selected = R.drawable.nav_icon_fitness_selected;
    public static int nav_icon_health = R.drawable.nav_icon_health;
    public static int nav_icon_health_selected = R.drawable.nav_icon_health_selected;
    public static int nav_icon_helpdesk = R.drawable.nav_icon_helpdesk;
    public static int nav_icon_helpdesk_selected = R.drawable.nav_icon_helpdesk_selected;
    public static int nav_icon_home = R.drawable.nav_icon_home;
    public static int nav_icon_home_selected = R.drawable.nav_icon_home_selected;
    public static int nav_icon_id = R.drawable.nav_icon_id;
    public static int nav_icon_id_selected = R.drawable.nav_icon_id_selected;
    public static int nav_icon_indoormap = R.drawable.nav_icon_indoormap;
    public static int nav_icon_location = R.drawable.nav_icon_location;
    public static int nav_icon_location_selected = R.drawable.nav_icon_location_selected;
    public static int nav_icon_menu = R.drawable.nav_icon_menu;
    public static int nav_icon_messages = R.drawable.nav_icon_messages;
    public static int nav_icon_messages_selected = R.drawable.nav_icon_messages_selected;
    public static int nav_icon_mycircle = R.drawable.nav_icon_mycircle;
    public static int nav_icon_mycircle_selected = R.drawable.nav_icon_mycircle_selected;
    public static int nav_icon_notifications = R.drawable.nav_icon_notifications;
    public static int nav_icon_notifications_selected = R.drawable.nav_icon_notifications_selected;
    public static int nav_icon_office = R.drawable.nav_icon_office;
    public static int nav_icon_onboarding = R.drawable.nav_icon_onboarding;
    public static int nav_icon_onboarding_selected = R.drawable.nav_icon_onboarding_selected;
    public static int nav_icon_orientation = R.drawable.nav_icon_orientation;
    public static int nav_icon_orientation_selected = R.drawable.nav_icon_orientation_selected;
    public static int nav_icon_outdoormap = R.drawable.nav_icon_outdoormap;
    public static int nav_icon_outdoormap_selected = R.drawable.nav_icon_outdoormap_selected;
    public static int nav_icon_qr = R.drawable.nav_icon_qr;
    public static int nav_icon_search = R.drawable.nav_icon_search;
    public static int nav_icon_services = R.drawable.nav_icon_services;
    public static int nav_icon_services_selected = R.drawable.nav_icon_services_selected;
    public static int nav_icon_transit = R.drawable.nav_icon_transit;
    public static int nav_icon_transit_selected = R.drawable.nav_icon_transit_selected;
}
