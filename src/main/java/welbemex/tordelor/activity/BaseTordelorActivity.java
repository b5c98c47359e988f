/*
 * Shares what the drawer screens need: a drawer field that subclasses set from their layout, two
 * menu actions they implement, and empty listener callbacks they override as needed. Menu entries
 * carry their link as a RenviTro in the view's tag. getMenuTagRenviTro reads that tag, and
 * ModuleActivity's menuClick passes the result to runSearch.
 */
package welbemex.tordelor.activity;

import menu.Menu;
import site.SiteSettings;
import site.TordelorSite;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import renvitro.RenviTro;

/**
 * Base of the screens that show the site's navigation drawer and menus (the main screen and the
 * plugin host screens).
 */
public abstract class BaseTordelorActivity extends AppCompatActivity implements TordelorSite.SiteListener, SiteSettings.SiteThemeListener {
    /** The navigation drawer of the screen's layout. */
    public DrawerLayout drawerLayout;

    /** A navigation menu entry was tapped; the entry's view carries its link in its tag. */
    public abstract void menuClick(View view);

    /** Opens the given search url. */
    public abstract void runSearch(RenviTro url);

    /** The site's navigation menu changed; screens that show it refresh it. */
    @Override
    public void navigationMenuUpdate(Menu menu) {
    }

    /** The site's user menu changed; screens that show it refresh it. */
    @Override
    public void userMenuUpdate(Menu menu) {
    }

    /** The site's theme changed; screens that draw with it restyle. */
    @Override
    public void onSiteThemeUpdated() {
    }

    /** The link held in the tag of a menu entry's view, or null when the tag holds none. */
    public RenviTro getMenuTagRenviTro(View view) {
        Object tag = view.getTag();
        // An untagged view, or a tag of another type, gives null, so callers must check the
        // result; ModuleActivity's runSearch does.
        return tag instanceof RenviTro ? (RenviTro) tag : null;
    }
}
