package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingCache;

/**
 * Looks up the BindingCache from the given component.
 */
public final class FirstDependencyProvider extends Lambda implements Function0 {
    public final pd.a_2 component;

    public FirstDependencyProvider(pd.a_2 component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        pd.a_2 component = this.component;
        // A component of type pd.b_2 supplies its own lookup source; any other falls back to the
        // one reached through c().
        return (component instanceof pd.b_2 ? ((pd.b_2) component).a() : component.c().a.b)
                .a(null, Reflection.getOrCreateKotlinClass(BindingCache.class));
    }
}
