/*
 * When invoked, turns a loaded user menu response into a presentation job. It picks an optional
 * footer from the navigation menu response, then launches UserMenuPresentJob in the presenter's
 * coroutine scope with the presenter, that footer and the user menu response. The call returns
 * right after the launch, and the job is scheduled on the scope's context with default start.
 */
package toolbar.usermenu;

import app.api.MenuFooter;
import app.api.NavigationMenuApiResponse;
import app.api.UserMenuApiResponse;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import functions.Supplier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuResponseAction extends Lambda implements Supplier {
    public final NavigationMenuApiResponse menuSection;
    public final UserMenuPresenter presenter;
    public final UserMenuApiResponse userMenuResponse;


    public UserMenuResponseAction(NavigationMenuApiResponse menuSection, UserMenuPresenter presenter, UserMenuApiResponse userMenuApiResponse) {
        super(0);
        this.menuSection = menuSection;
        this.presenter = presenter;
        this.userMenuResponse = userMenuApiResponse;
    }

    @Override
    public final Object invoke() {

        NavigationMenuApiResponse navigationMenuApiResponse = this.menuSection;
        MenuFooter menuFooter = null;
        // The footer is only taken from a navigation menu without sections.
        if (navigationMenuApiResponse != null) {
            // A navigation response with at least one section is discarded, so its footer is not
            // used. With an empty section list and a footer set, that footer is passed on.
            if (!navigationMenuApiResponse.menuSections.isEmpty()) {
                navigationMenuApiResponse = null;
            }
            if (navigationMenuApiResponse != null) {
                menuFooter = navigationMenuApiResponse.menuFooter;
            }
        }

        UserMenuPresenter userMenuPresenter = this.presenter;
        UserMenuApiResponse userMenuApiResponse = this.userMenuResponse;
        // Throws if the user menu response is null, before any job is launched.
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenuApiResponse");
        BuildersKt.launch(
                userMenuPresenter.coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new UserMenuPresentJob(
                        userMenuPresenter,
                        menuFooter,
                        userMenuApiResponse,
                        null));
        return Unit.INSTANCE;
    }

}
