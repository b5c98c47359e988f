/*
 * Flattens a user menu response into the ordered list of row view models the menu shows: an
 * optional header first, then for each section an optional heading and one row per link, then an
 * optional close row. Each link row's click action closes the menu through onCloseClicked and then
 * calls onLinkClicked with that link. The title is copied from the response, and the theme is
 * passed to every heading and link row.
 */
package toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.api.MenuLink;
import app.api.MenuSection;
import app.api.UserMenuApiResponse;
import app.resources.StringResources;
import app.theme.UserMenuTheme;
import app.viewmodel.FooterViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import functions.Supplier;
import functions.Transform;

import resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import util.DurationFactory;

public final class UserMenuViewModel extends ViewModel {

    public final ResourceProvider resourceProvider;
    public final UserMenuApiResponse userMenu;
    public final Supplier<Unit> onCloseClicked;
    public final boolean showCloseButton;
    public final UserMenuTheme style;
    public final Transform<MenuLink, Unit> onLinkClicked;
    public final ViewModel headerViewModel;
    public final String title;
    public final ArrayList items;


    public UserMenuViewModel(ResourceProvider resourceProvider, UserMenuApiResponse userMenuApiResponse, UserMenuTheme menuStyle, boolean showCloseButton, Transform onClickLink, Supplier<Unit> onCloseClicked, FooterViewModel headerViewModel) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenu");
        Intrinsics.checkNotNullParameter(onClickLink, "onClickLink");

        this.resourceProvider = resourceProvider;
        this.userMenu = userMenuApiResponse;
        this.style = menuStyle;
        this.showCloseButton = showCloseButton;
        this.onLinkClicked = onClickLink;
        this.onCloseClicked = onCloseClicked;
        this.headerViewModel = headerViewModel;
        this.title = userMenuApiResponse.title;

        // Collects the rows of all sections in order; it is replaced by a new collection when the
        // close row is appended.
        Collection doubleStack = new ArrayList();
        for (MenuSection menuSection : userMenuApiResponse.menuSections) {
            // A section gets a heading row only when its heading, after nullableValue, is
            // non-null.
            String str = (String) DurationFactory.nullableValue(menuSection.heading);
            UserMenuSectionHeadingViewModel userMenuSectionHeadingViewModel = null;
            if (str != null) {
                userMenuSectionHeadingViewModel = new UserMenuSectionHeadingViewModel(str, this.style);
            }

            List list2 = EmptyList.INSTANCE;
            if (userMenuSectionHeadingViewModel != null) {
                list2 = DurationFactory.singletonList(userMenuSectionHeadingViewModel);
            }
            Iterable iterable = menuSection.links;
            Collection arrayLis = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            int i = 0;


            /**
             * Map the section's links to view models. The first link of a section
             * without a heading shows the heading space.
             */

            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                int index = i + 1;
                // Guards against the index counter wrapping past Integer.MAX_VALUE.
                if (i < 0) {
                    DurationFactory.throwIndexOverflow();
                    throw null;
                }

                MenuLink item = (MenuLink) it.next();

                // Only the first link of a section whose raw heading is null or blank is flagged
                // visible. For example, with a null heading there is no heading row, link 0 shows
                // the heading space and later links do not.
                UserMenuSectionLinkViewModel userMenuSectionLinkViewModel = new UserMenuSectionLinkViewModel(item, this.style, i == 0 && (menuSection.heading == null || StringsKt.isBlank(menuSection.heading)), new UserMenuLinkClickAction(this, item));
                arrayLis.add(userMenuSectionLinkViewModel);

                i = index;
            }

            // The heading row comes first, then the section's link rows.
            Iterable concat = CollectionsKt.plus(list2, arrayLis);
            CollectionsKt.addAll(doubleStack, concat);
        }

        if (this.showCloseButton) {
            String closeLabel = this.userMenu.closeLabel;



            // A null closeLabel falls back to the close_menu string resource.
            String closeLabel2 = closeLabel == null ? this.resourceProvider.getString(StringResources.close_menu) : closeLabel;
            // plus returns a new list with the close row at the end, after every section row.
            doubleStack = CollectionsKt.plus(doubleStack, new CloseUserMenuViewModel(closeLabel2, this.onCloseClicked));
        }

        ViewModel headerViewModel2 = this.headerViewModel;

        /**
         * Concatenates the header view model, if any, with the section items.
         */

        Iterable headerViewModels = (Iterable) (headerViewModel2 != null ? DurationFactory.singletonList(headerViewModel2) : EmptyList.INSTANCE);
        // The header, when present, becomes item 0. For example, a header, one section with a
        // heading and two links, and a close button give five items.
        this.items = (ArrayList) CollectionsKt.plus(headerViewModels, doubleStack);
    }


}
