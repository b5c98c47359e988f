/*
 * Holds what presenting the user menu needs: the coroutine scope that jobs are launched in, a
 * resource provider, a suspending loader for the activity, link and URL callbacks, and a theme
 * supplier. UserMenuResponseAction reads coroutineScope from it to launch UserMenuPresentJob. A
 * BindingCache is resolved lazily through UserMenuServiceLazy, which looks it up through this
 * component's Koin instance.
 */
package toolbar.usermenu;

import androidx.appcompat.app.AppCompatActivity;

import app.api.MenuLink;
import kotlin.coroutines.Continuation;
import app.dependencies.ContentCategoryRouter;
import app.dependencies.CurrentActivityGetter;
import kotlin.jvm.functions.Function1;
import app.theme.UserMenuTheme;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.core.Koin;

import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;

import functions.Supplier;
import functions.Transform;

import renvitro.RenviTro;

import resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class UserMenuPresenter implements KoinComponent {
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    /**
     * A suspend function in its Java form: it takes the caller's continuation and returns either
     * the activity or the coroutine suspension marker, hence the Object result.
     */
    public final Function1<Continuation<? super AppCompatActivity>, Object> loadUserMenu;
    public final Function1<RenviTro, Unit> onUrlResolved;
    public final Supplier<UserMenuTheme> themeProvider;
    public final Transform<MenuLink, Unit> onMenuLinkClick;
    public final Lazy serviceLazy;


    public UserMenuPresenter(CoroutineScope coroutineScope, ResourceProvider resourceProvider, Function1<Continuation<? super AppCompatActivity>, Object> loadUserMenu, Transform<MenuLink, Unit> onMenuLinkClick, Function1<RenviTro, Unit> onUrlResolved, Supplier<UserMenuTheme> themeProvider) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.loadUserMenu = loadUserMenu;
        this.onUrlResolved = onUrlResolved;
        this.themeProvider = themeProvider;
        this.onMenuLinkClick = onMenuLinkClick;
        // Only the supplier is stored here; the lookup runs on first access to the lazy value,
        // when getKoin must reach a started global context.
        this.serviceLazy = LazyKt.lazy(new UserMenuServiceLazy(this));
    }


    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
