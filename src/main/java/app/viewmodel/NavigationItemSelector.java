/*
 * Maps a NavigationMenuApiResponse to its searchInput, or to null when the response is null.
 * NavigationMenuViewModel stores the mapped LiveData in its menuFooter field.
 */
package app.viewmodel;

import app.api.NavigationMenuApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigationItemSelector extends Lambda implements Function1 {
    public static final NavigationItemSelector INSTANCE = new NavigationItemSelector(1);

    @Override
    public final Object invoke(Object value) {
        NavigationMenuApiResponse navigationMenuApiResponse = (NavigationMenuApiResponse) value;
        return navigationMenuApiResponse != null ? navigationMenuApiResponse.searchInput : null;
    }

    public NavigationItemSelector(int arity) {
        super(arity);
    }
}
