/*
 * Holds one navigation menu link together with its theme and click callback, and copies the link's
 * title, subtitle and icon description into fields at construction. The link's RenviTro value is
 * resolved lazily through ItemUrlResolver, which is given this view model. getIcon builds the icon
 * URL on demand from supplier functions held in static fields of s_2.
 */
package app.viewmodel;

import androidx.lifecycle.s_2;
import androidx.lifecycle.ViewModel;
import app.api.MenuLink;
import app.theme.NavigationMenuTheme;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTro;
import renvitro.RenviTroImpl;
import kotlin.LazyKt;

public final class NavigationMenuLinkViewModel extends ViewModel {
    public final MenuLink menuLink;
    public final Function1<RenviTro, Unit> onClick;
    public final Lazy<RenviTro> state;
    public final NavigationMenuTheme theme;
    public final String title;
    public final String subtitle;
    public final String iconDescription;

    public NavigationMenuLinkViewModel(MenuLink menuLink,
                                NavigationMenuTheme theme,
                                LoadingResetCallback onClick) {
        Intrinsics.checkNotNullParameter(menuLink, "menuLink");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.menuLink = menuLink;
        this.theme = theme;
        this.onClick = onClick;

        // Wrapping the resolver in lazy defers its work until state is first read, and after that
        // it does not run again.
        Lazy<RenviTro> state = LazyKt.lazy(new ItemUrlResolver(this));
        this.state = state;

        // These three strings are taken from the link once, at construction.
        this.title = menuLink.title;
        this.subtitle = menuLink.subtitle;
        this.iconDescription = menuLink.iconDescription;
    }

    /**
     * Returns null when the link has no icon URL. Otherwise it needs RenviTroCreator to be
     * initialised with app and base URL suppliers, and it fails if they are not.
     */
    public final String getIcon() {
        try {
            String iconUrl = this.menuLink.iconUrl;
            String result = null;
            if (iconUrl != null) {
                // Checks the first two suppliers together so that a missing setup gives one
                // descriptive error. Of the per-supplier checks below, only the one for the third
                // supplier can still fail.
                if (s_2.a == null || s_2.b == null) {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
                Function0 getAppUrl = s_2.a;
                if (getAppUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                    throw null;
                }
                Function0 getBaseUrl = s_2.b;
                if (getBaseUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                    throw null;
                }
                Function0 getApplicationId = s_2.c;
                if (getApplicationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                    throw null;
                }
                // With an icon URL present, the result is whatever the builder returns from that
                // URL and the three suppliers. Without one, result stays null and no supplier is
                // touched.
                result = new RenviTroImpl(iconUrl, getAppUrl, getBaseUrl, getApplicationId).build();
            }
            return result;
        } catch (Throwable throwable) {
            // Any failure, the initialisation error above included, propagates as the same
            // throwable rather than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
