/*
 * Click function for one toolbar menu item: it runs the item's onClick callback and always returns
 * true, so the menu treats every click as consumed.
 */
package toolbar;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickHandler extends Lambda<Boolean> implements Function1<MenuItem, Boolean> {
    public final ToolbarItem $menuItemViewModel;

    public MenuItemClickHandler(ToolbarItem contentUpdate) {
        super(1);
        $menuItemViewModel = contentUpdate;
    }

    @Override
    public final Boolean invoke(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "it");
        $menuItemViewModel.onClick.invoke();
        return Boolean.TRUE;
    }
}
