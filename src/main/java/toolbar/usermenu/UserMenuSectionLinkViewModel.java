/*
 * Prepares one link row for binding. It copies the link's title, subtitle and icon description,
 * keeps the theme, visibility flag and click action, and turns a non-null icon URL into a full URL
 * string through RenviTroImpl. A null icon URL leaves iconUrl null, and the binder then hides the
 * icon and uses the padding for rows without an icon.
 */
package toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import app.api.MenuLink;
import app.theme.UserMenuTheme;

import kotlin.Unit;

import functions.Supplier;

import renvitro.RenviTroImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class UserMenuSectionLinkViewModel extends ViewModel {
    public final UserMenuTheme style;
    public final boolean isVisible;
    public final Supplier<Unit> onClick;
    public final String contentDescription;
    public final String iconUrl;
    public final String subtitle;
    public final String title;

    public UserMenuSectionLinkViewModel(MenuLink menuLink, UserMenuTheme menuStyle, boolean isVisible, UserMenuLinkClickAction onClick) {
        String str = null;
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        // Exceptions from building the URL, including the checked Exception raised below, are
        // rethrown unchanged through sneakyThrow without being declared on the constructor.
        try {
            this.style = menuStyle;
            this.isVisible = isVisible;
            this.onClick = onClick;
            this.title = menuLink.title;
            this.subtitle = menuLink.subtitle;

            String str2 = menuLink.iconUrl;
            if (str2 != null) {
                // All three suppliers must be set before a URL can be built; if one is null,
                // construction throws instead of leaving the icon out.
                Function0 supplier = androidx.lifecycle.s_2.a;
                if (supplier != null) {
                    Function0 supplier2 = androidx.lifecycle.s_2.b;
                    if (supplier2 != null) {
                        if (supplier2 != null) {
                            Function0 supplier3 = androidx.lifecycle.s_2.c;
                            if (supplier3 != null) {
                                str = new RenviTroImpl(str2, supplier, supplier2, supplier3).toUrlString();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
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
     * Casts the throwable to an inferred unchecked type, so Java's checked-exception rules let it
     * rethrow any throwable. It always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
