/*
 * Filters a NavigationMenuApiResponse. It passes the response through only when the response is
 * non-null and has at least one menu section, and yields null otherwise.
 */
package app.viewmodel;

import app.api.NavigationMenuApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyFooterMapper extends Lambda implements Function1 {
    public static final NonEmptyFooterMapper INSTANCE = new NonEmptyFooterMapper(1);

    @Override
    public final Object invoke(Object obj) {
        NavigationMenuApiResponse navigationMenuApiResponse = (NavigationMenuApiResponse) obj;
        // A response with an empty section list is treated the same as a missing one.
        if (navigationMenuApiResponse == null || navigationMenuApiResponse.menuSections.isEmpty()) {
            return null;
        }
        return navigationMenuApiResponse;
    }

    public NonEmptyFooterMapper(int arity) {
        super(arity);
    }
}
