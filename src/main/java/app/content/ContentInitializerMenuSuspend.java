/*
 * Turns a user menu response, a navigation menu response and a badge state into the toolbar item
 * for the user menu. invokeSuspend chooses a dark or light menu drawable from the site theme's top
 * navigation bar. It then resolves the response's icon URL through RenviTroImpl with the Function0
 * values held in androidx.lifecycle.s_2, and wraps the result in a ToolbarItem whose action is a
 * UserMenuResponseAction. invoke copies its three arguments into fields of a fresh instance and
 * runs it at once, and any throwable raised inside propagates unwrapped.
 */
package app.content;

import app.R;
import app.api.NavigationMenuApiResponse;
import app.api.SiteConfigApiResponse;
import app.api.UserMenuApiResponse;
import app.bottomnav.ListState;
import app.theme.SiteTheme;
import app.theme.TopNavigationBarTheme;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import toolbar.ToolbarItem;
import toolbar.usermenu.UserMenuPresenter;
import toolbar.usermenu.UserMenuResponseAction;
import ui.ThemeUtils;
import renvitro.RenviTroImpl;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$6", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ContentInitializerMenuSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    // Arity 4 covers the three combined values plus the continuation.
    public ContentInitializerMenuSuspend(ContentInitializer viewModel, Continuation<? super ContentInitializerMenuSuspend> completion) {
        super(4, (Continuation) completion);

        this.initializer = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            UserMenuApiResponse userMenuApiResponse;
            NavigationMenuApiResponse navigationMenuApiResponse;
            ListState badgeConfiguration;
            ContentInitializer initializer;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);

            userMenuApiResponse = this.response;
            navigationMenuApiResponse = this.info;
            badgeConfiguration = this.badgeConfig;

            initializer = this.initializer;
            // The site config may still be null. A null config, or a null anywhere along the theme
            // chain, selects the light drawable.
            SiteConfigApiResponse siteConfig = initializer.getApiSequencer().siteConfigResponse.getValue();
            // If the response is null, this throws before any of its fields are read.
            Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenuApiResponse");
            UserMenuPresenter userMenuPresenter = initializer.userMenuPresenter;
            Intrinsics.checkNotNullParameter(userMenuPresenter, "userMenuPresenter");
            Intrinsics.checkNotNullParameter(badgeConfiguration, "badgeConfiguration");
            SiteTheme siteTheme;
            TopNavigationBarTheme topNavigationBar;
            int menuIcon;
            // For example, a config whose top bar theme ThemeUtils.isDark reports as dark selects
            // menu_user_dark, while a config with no siteTheme selects menu_user.
            if (siteConfig != null && (siteTheme = siteConfig.siteTheme) != null && (topNavigationBar = siteTheme.topNavigationBarTheme) != null && ThemeUtils.isDark(topNavigationBar)) {
                menuIcon = R.drawable.menu_user_dark;
            } else {
                menuIcon = R.drawable.menu_user;
            }
            String title = userMenuApiResponse.title;
            if (title == null) {
                title = userMenuApiResponse.title;
            }
            ToolbarItem.Type type = ToolbarItem.Type.ICON;
            // An item is built only when both s_2.a and s_2.b are non-null; if either is null,
            // control falls through to the exception after this block.
            Function0 firstProvider = androidx.lifecycle.s_2.a;
            if (firstProvider != null) {
                Function0 secondProvider = androidx.lifecycle.s_2.b;
                if (secondProvider != null) {
                    String imageUrl = userMenuApiResponse.iconUrl;
                    RenviTroImpl url;
                    // With no icon URL, the item is still built, with a null URL string beside the
                    // drawable.
                    if (imageUrl == null) {
                        url = null;
                    } else {
                        Function0 applicationIdProvider = androidx.lifecycle.s_2.c;
                        // s_2.c is read only when an icon URL exists; if it is null, the
                        // uninitialized-property error naming getApplicationId is thrown.
                        if (applicationIdProvider == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        url = new RenviTroImpl(imageUrl, firstProvider, secondProvider, applicationIdProvider);
                    }
                    // The icon always carries the drawable resource, even when the URL string is
                    // null.
                    String iconUrl = url != null ? url.getUrlString() : null;
                    ToolbarItem.Icon icon = new ToolbarItem.Icon(menuIcon, iconUrl);
                    // The action holds both responses and the presenter exactly as they were at
                    // this call.
                    UserMenuResponseAction action = new UserMenuResponseAction(navigationMenuApiResponse, userMenuPresenter, userMenuApiResponse);
                    return new ToolbarItem(title, icon, badgeConfiguration, action);
                }
            }
            // Reached only when s_2.a or s_2.b is null.
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as is, so callers see the same exception type that
            // was raised in the block.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object response, Object info, Object badgeConfig, Object completion) {
        // There is no create step for this four-argument lambda; invoke builds the instance and
        // fills its fields directly.
        ContentInitializerMenuSuspend suspend = new ContentInitializerMenuSuspend(this.initializer, (Continuation) completion);
        // The casts fix the argument order as response, navigation info, then badge state; a
        // mismatched type fails with ClassCastException.
        suspend.response = (UserMenuApiResponse) response;
        suspend.info = (NavigationMenuApiResponse) info;
        suspend.badgeConfig = (ListState) badgeConfig;

        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through without wrapping.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public final ContentInitializer initializer;

    // invoke sets these three fields before invokeSuspend reads them; on an instance built
    // directly they stay null.
    public UserMenuApiResponse response;
    public NavigationMenuApiResponse info;
    public ListState badgeConfig;
}
