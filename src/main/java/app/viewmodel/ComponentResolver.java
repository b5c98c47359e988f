package app.viewmodel;

import welbemex.tordelor.content.viewbinding.BindingCache;

/**
 * Resolves the binding cache from dependency injection for the component it is given.
 */
public final class ComponentResolver extends s9.l_2 implements r9.a_2 {
    public final pd.a_2 component;

    public ComponentResolver(pd.a_2 component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object b() {
        pd.a_2 component = this.component;
        // Uses the component's own scope when it has one, otherwise the root scope.
        return (component instanceof pd.b_2 ? ((pd.b_2) component).a() : component.c().a.b)
                .a(null, s9.w_2.a(BindingCache.class));
    }
}
