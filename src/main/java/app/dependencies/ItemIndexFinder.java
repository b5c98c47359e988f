/*
 * Finds the position of a tab id among the bottom navigation's current menu items, returning null
 * when the id is not there.
 */
package app.dependencies;

import java.util.Iterator;
import java.util.List;

import app.bottomnav.NavigationViewModel;
import menu.MenuItemViewModel;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class ItemIndexFinder extends Lambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ItemIndexFinder(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(1);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        NavigationViewModel navigationViewModel = (NavigationViewModel) this.dependencies.navigationViewModel.getValue();
        navigationViewModel.getClass();
        List<MenuItemViewModel> value = (List) navigationViewModel.menuItems.d();
        // When there are no menu items yet, an empty list is used, which always yields null.
        if (value == null) {
            value = (List) EmptyList.INSTANCE;
        }
        Iterator<MenuItemViewModel> iterator = value.iterator();
        int i = 0;
        while (true) {
            if (iterator.hasNext()) {
                MenuItemViewModel item = iterator.next();
                // Compares with areEqual, so a null tabId simply does not match. The first
                // matching item wins.
                if (Intrinsics.areEqual(item.tabId, it)) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        Integer valueOf = Integer.valueOf(i);
        // The -1 sentinel becomes null. For example, with tab ids [home, news, maps], "news" gives
        // 1 and "mail" gives null.
        if (valueOf.intValue() < 0) {
            return null;
        }
        return valueOf;
    }
}
