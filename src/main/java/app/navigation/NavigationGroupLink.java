package app.navigation;

/**
 * The link of one navigation group, as a site config's "navigationGroupLinks" object maps a group
 * id to it: the page that the screens of the group lead back to.
 */
public interface NavigationGroupLink {
    /** The URL of the link, or null when the site sent none. */
    String getUrl();
}
