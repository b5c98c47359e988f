package toolbar.usermenu;

import androidx.lifecycle.i1_2;

import app.api.MenuLink;
import app.theme.MenuStyle;

import base.Unit;

import functions.Supplier;

import renvitro.RenviTroBuilder;

import runtime.ViewChecks;

/**
 * View model for one link row. When the link has an icon, its URL is resolved to a full URL
 * string. Otherwise iconUrl stays null and the binder hides the icon.
 */
public final class UserMenuSectionLinkViewModel extends i1_2 {
    public final MenuStyle style;
    public final boolean isVisible;
    public final Supplier<Unit> onClick;
    public final String contentDescription;
    public final String iconUrl;
    public final String subtitle;
    public final String title;

    public UserMenuSectionLinkViewModel(MenuLink menuLink, MenuStyle menuStyle, boolean isVisible, UserMenuLinkClickAction onClick) {
        String str = null;
        ViewChecks.checkParam(menuLink, "menuLink");
        // URL builder errors propagate unchanged through sneakyThrow, so the constructor fails
        // instead of yielding a half-built view model.
        try {
            this.style = menuStyle;
            this.isVisible = isVisible;
            this.onClick = onClick;
            this.title = menuLink.title;
            this.subtitle = menuLink.subtitle;

            String str2 = menuLink.iconUrl;
            // Resolving the icon needs all three suppliers set. A missing one throws before
            // iconUrl is assigned.
            if (str2 != null) {
                Supplier supplier = androidx.lifecycle.s_2.a;
                if (supplier != null) {
                    Supplier supplier2 = androidx.lifecycle.s_2.b;
                    if (supplier2 != null) {
                        if (supplier2 != null) {
                            Supplier supplier3 = androidx.lifecycle.s_2.c;
                            if (supplier3 != null) {
                                str = new RenviTroBuilder(str2, supplier, supplier2, supplier3).toUrlString();
                            } else {
                                ViewChecks.throwUninitialized("getApplicationId");
                                throw null;
                            }
                        } else {
                            ViewChecks.throwUninitialized("getBaseUrl");
                            throw null;
                        }
                    } else {
                        throw new Exception("RenviTroCreator.init() must be called before calling create()");
                    }
                } else {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
            }

            this.iconUrl = str;
            this.contentDescription = menuLink.iconDescription;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape as unchecked. Nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
