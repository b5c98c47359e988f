/*
 * A function that maps a NavigationMenuApiResponse to its menuFooter and returns null when the
 * response itself is null.
 */
package app.viewmodel;

import app.api.NavigationMenuApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FooterLinkMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final FooterLinkMapper INSTANCE = new FooterLinkMapper(1);

    @Override
    public final Object invoke(Object obj) {
        NavigationMenuApiResponse navigationMenuApiResponse = (NavigationMenuApiResponse) obj;
        return navigationMenuApiResponse != null ? navigationMenuApiResponse.menuFooter : null;
    }

    public FooterLinkMapper(int arity) {
        super(arity);
    }
}
