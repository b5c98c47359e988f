package toolbar.usermenu;

import app.api.MenuLink;

import kotlin.Unit;

import functions.Supplier;

import kotlin.jvm.internal.Lambda;

/**
 * Handles a click on a user menu link: closes the menu, then passes the link on.
 */

public final class UserMenuLinkClickAction extends Lambda implements Supplier {
    public final UserMenuViewModel viewModel;
    public final MenuLink menuLink;


    public UserMenuLinkClickAction(UserMenuViewModel userMenuViewModel, MenuLink link) {
        super(0);
        this.viewModel = userMenuViewModel;
        this.menuLink = link;
    }

    @Override
    public final Object invoke() {
        // If onCloseClicked throws, the link is never passed on to onLinkClicked.
        this.viewModel.onCloseClicked.invoke();
        this.viewModel.onLinkClicked.invoke(this.menuLink);
        return Unit.INSTANCE;
    }
}
