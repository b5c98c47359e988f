package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingRegistry;

/**
 * Looks up the BindingRegistry from the given component.
 */
public final class SecondDependencyProvider extends Lambda implements Function0 {
    public final pd.a_2 component;

    public SecondDependencyProvider(pd.a_2 component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        pd.a_2 component = this.component;
        // Same lookup choice as the first provider, with a different requested type.
        return (component instanceof pd.b_2 ? ((pd.b_2) component).a() : component.c().a.b)
                .a(null, Reflection.getOrCreateKotlinClass(BindingRegistry.class));
    }
}
