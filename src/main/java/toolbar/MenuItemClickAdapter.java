/*
 * Bridges an Android menu click listener to a Kotlin Function1. Each click calls the function with
 * the item and returns its Boolean, which tells the menu whether the click was handled.
 */
package toolbar;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    public final Function1 function;

    public MenuItemClickAdapter(MenuItemClickHandler transform) {
        this.function = transform;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(menuItem, "p0");
        return ((Boolean) function.invoke(menuItem)).booleanValue();
    }
}
