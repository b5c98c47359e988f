/*
 * Maps a NavigationMenuApiResponse to its list of menu sections. It returns Kotlin's EmptyList
 * when either the response or its section list is null. NavigationMenuViewModel uses it to derive
 * sectionItems, so that LiveData carries a list rather than null once a response arrives.
 */
package app.viewmodel;

import java.util.List;

import app.api.MenuSection;
import app.api.NavigationMenuApiResponse;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigationChildrenSelector extends Lambda implements Function1 {
    public static final NavigationChildrenSelector INSTANCE = new NavigationChildrenSelector(1);

    @Override
    public final Object invoke(Object value) {
        NavigationMenuApiResponse navigationMenuApiResponse = (NavigationMenuApiResponse) value;
        List<MenuSection> list;
        if (navigationMenuApiResponse != null) {
            list = navigationMenuApiResponse.menuSections;
        } else {
            list = null;
        }
        // Example: a response whose menuSections is null yields EmptyList, the same as a null
        // response.
        return list == null ? EmptyList.INSTANCE : list;
    }

    public NavigationChildrenSelector(int arity) {
        super(arity);
    }
}
