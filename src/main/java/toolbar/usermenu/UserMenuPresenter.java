package toolbar.usermenu;

import activity.Activity2;

import app.api.MenuLink;
import app.coroutine.context.Continuation2;
import app.dependencies.ConfigEntryProvider;
import app.dependencies.ContentCategoryRouter;
import app.dependencies.CurrentActivityGetter;
import app.dependencies.MenuRequestHandler;
import app.theme.MenuStyle;

import base.Lazy;
import base.Unit;

import container.ServiceContainer;

import coroutines.CoroutineScope;
import coroutines.CoroutineScope2;
import coroutines.LazyFactory;

import functions.Supplier;
import functions.Transform;

import renvitro.RenviTro;

import providers.ResourceProvider;

import runtime.ViewChecks;

import services.ServiceComponent;

/**
 * Holds the collaborators for showing the user menu. Only coroutineScope and resourceProvider are
 * null-checked; the callbacks are stored as given.
 */
public final class UserMenuPresenter implements ServiceComponent {
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    public final Transform<Continuation2<? super Activity2>, Object> loadUserMenu;
    public final Transform<MenuLink, Unit> onUrlResolved;
    public final Supplier<MenuStyle> themeProvider;
    public final Transform<RenviTro, Unit> onMenuLinkClick;
    public final Lazy serviceLazy;


    public UserMenuPresenter(CoroutineScope2 coroutineScope, ResourceProvider resourceProvider, CurrentActivityGetter loadUserMenu, MenuRequestHandler onUrlResolved, ConfigEntryProvider themeProvider, ContentCategoryRouter onMenuLinkClick) {
        ViewChecks.checkParam(coroutineScope, "coroutineScope");
        ViewChecks.checkParam(resourceProvider, "resourceProvider");
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.loadUserMenu = loadUserMenu;
        this.onUrlResolved = onUrlResolved;
        this.themeProvider = themeProvider;
        this.onMenuLinkClick = onMenuLinkClick;
        // The BindingCache lookup is wrapped in serviceLazy, with this presenter as the component
        // to resolve from.
        this.serviceLazy = LazyFactory.lazy(new UserMenuServiceLazy(this));
    }


    @Override
    public final ServiceContainer getContainer() {
        return ServiceComponent.Defaults.getContainer();
    }

}
