package app.bottomnav;

import java.util.Map;

import app.resources.DrawableResources;

/**
 * Lookup from an icon name to its pair of drawables.
 */
public final class NavIconConfigs {

    public static final Map<String, IconConfig> iconConfigs;

    static {
        // Keys are matched exactly and are case sensitive, for example indoorMap and myCircle. The
        // connect key maps to the community drawables. Office, desk, dining, indoorMap, menu, qr,
        // search, checklist and ellipsis reuse the default image when selected, so selection shows
        // no icon change for them. A name missing from this map finds no entry, so callers must
        // handle a null lookup.
        Map mapOf = h9.w_2.D0(new g9.g_2("orientation", new IconConfig(DrawableResources.nav_icon_orientation, DrawableResources.nav_icon_orientation_selected)), new g9.g_2("id", new IconConfig(DrawableResources.nav_icon_id, DrawableResources.nav_icon_id_selected)), new g9.g_2("onboarding", new IconConfig(DrawableResources.nav_icon_onboarding, DrawableResources.nav_icon_onboarding_selected)), new g9.g_2("office", new IconConfig(DrawableResources.nav_icon_office, DrawableResources.nav_icon_office)), new g9.g_2("calendar", new IconConfig(DrawableResources.nav_icon_calendar, DrawableResources.nav_icon_calendar_selected)), new g9.g_2("chair", new IconConfig(DrawableResources.nav_icon_chair, DrawableResources.nav_icon_chair_selected)), new g9.g_2("discussions", new IconConfig(DrawableResources.nav_icon_discussions, DrawableResources.nav_icon_discussions_selected)), new g9.g_2("connect", new IconConfig(DrawableResources.nav_icon_community, DrawableResources.nav_icon_community_selected)), new g9.g_2("desk", new IconConfig(DrawableResources.nav_icon_desk, DrawableResources.nav_icon_desk)), new g9.g_2("dining", new IconConfig(DrawableResources.nav_icon_dining, DrawableResources.nav_icon_dining)), new g9.g_2("door", new IconConfig(DrawableResources.nav_icon_door, DrawableResources.nav_icon_door_selected)), new g9.g_2("emergency", new IconConfig(DrawableResources.nav_icon_emergency, DrawableResources.nav_icon_emergency_selected)), new g9.g_2("favorites", new IconConfig(DrawableResources.nav_icon_favorites, DrawableResources.nav_icon_favorites_selected)), new g9.g_2("health", new IconConfig(DrawableResources.nav_icon_health, DrawableResources.nav_icon_health_selected)), new g9.g_2("home", new IconConfig(DrawableResources.nav_icon_home, DrawableResources.nav_icon_home_selected)), new g9.g_2("indoorMap", new IconConfig(DrawableResources.nav_icon_indoormap, DrawableResources.nav_icon_indoormap)), new g9.g_2("location", new IconConfig(DrawableResources.nav_icon_location, DrawableResources.nav_icon_location_selected)), new g9.g_2("outdoorMap", new IconConfig(DrawableResources.nav_icon_outdoormap, DrawableResources.nav_icon_outdoormap_selected)), new g9.g_2("menu", new IconConfig(DrawableResources.nav_icon_menu, DrawableResources.nav_icon_menu)), new g9.g_2("messages", new IconConfig(DrawableResources.nav_icon_messages, DrawableResources.nav_icon_messages_selected)), new g9.g_2("myCircle", new IconConfig(DrawableResources.nav_icon_mycircle, DrawableResources.nav_icon_mycircle_selected)), new g9.g_2("qr", new IconConfig(DrawableResources.nav_icon_qr, DrawableResources.nav_icon_qr)), new g9.g_2("search", new IconConfig(DrawableResources.nav_icon_search, DrawableResources.nav_icon_search)), new g9.g_2("transit", new IconConfig(DrawableResources.nav_icon_transit, DrawableResources.nav_icon_transit_selected)), new g9.g_2("athletics", new IconConfig(DrawableResources.nav_icon_athletics, DrawableResources.nav_icon_athletics_selected)), new g9.g_2("book", new IconConfig(DrawableResources.nav_icon_book, DrawableResources.nav_icon_book_selected)), new g9.g_2("checklist", new IconConfig(DrawableResources.nav_icon_checklist, DrawableResources.nav_icon_checklist)), new g9.g_2("ellipsis", new IconConfig(DrawableResources.nav_icon_ellipsis, DrawableResources.nav_icon_ellipsis)), new g9.g_2("fitness", new IconConfig(DrawableResources.nav_icon_fitness, DrawableResources.nav_icon_fitness_selected)), new g9.g_2("helpdesk", new IconConfig(DrawableResources.nav_icon_helpdesk, DrawableResources.nav_icon_helpdesk_selected)), new g9.g_2("notifications", new IconConfig(DrawableResources.nav_icon_notifications, DrawableResources.nav_icon_notifications_selected)), new g9.g_2("services", new IconConfig(DrawableResources.nav_icon_services, DrawableResources.nav_icon_services_selected)));
        iconConfigs = mapOf;
    }
}
