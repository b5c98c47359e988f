/*
 * Immutable value for one toolbar menu item, handed to the binding adapter that builds the menu.
 * The constructors set every field, and the four-argument form defaults the placement to ICON.
 */
package toolbar;

import app.bottomnav.ListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One item of the toolbar's menu (for example the user-menu button): its title, icon, count badge
 * and click action. ToolbarBindingAdapters.bindMenuItems turns each into a MenuItem.
 */
public final class ToolbarItem {
    public final String title;
    public final Icon icon;
    /**
     * A {@link ListState.Sized} badge draws its count on the item; any other state draws none.
     */
    public final ListState badge;
    public final Function0<Unit> onClick;
    /**
     * How the item is placed in the bar; {@link Type#ICON} (ordinal 0) always shows it as an action.
     */
    public final Type showAsAction;

    public ToolbarItem(String title, Icon icon, ListState badge, Function0<Unit> onClick) {
        // Items made without a placement are always shown as actions.
        this(title, icon, badge, onClick, Type.ICON);
    }

    public ToolbarItem(String title, Icon icon, ListState badge, Function0<Unit> onClick, Type showAsAction) {
        this.title = title;
        this.icon = icon;
        this.badge = badge;
        this.onClick = onClick;
        this.showAsAction = showAsAction;
    }

    public enum Type {
        /**
         * The only placement, so every item is shown as an action.
         */
        ICON
    }

    /**
     * The item's image: the drawable {@code placeholder} is shown until the image at {@code url}
     * loads, or alone when there is no url.
     */
    public static final class Icon {
        /**
         * A drawable resource id.
         */
        public final int placeholder;
        public final String url;

        public Icon(int placeholder, String url) {
            this.placeholder = placeholder;
            this.url = url;
        }
    }
}
