/*
 * Predicate that returns true exactly when its argument is non-null, shared through the INSTANCE
 * singleton.
 */
package app.viewmodel;

import app.api.NavigationMenuApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonNullFilter extends Lambda implements Function1 {
    public static final NonNullFilter INSTANCE = new NonNullFilter(1);

    @Override
    public final Object invoke(Object value) {
        // Null passes the cast and yields false; a non-null value of another type throws
        // ClassCastException.
        return (NavigationMenuApiResponse) value != null;
    }

    public NonNullFilter(int arity) {
        super(arity);
    }
}
