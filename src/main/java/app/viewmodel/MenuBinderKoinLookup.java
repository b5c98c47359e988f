package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingCache;

/**
 * Looks up the BindingCache from the component's own scope when it has one, else from the shared
 * root scope.
 */
public final class MenuBinderKoinLookup extends Lambda implements Function0 {
	public final pd.a_2 component;

	public MenuBinderKoinLookup(pd.a_2 component) {
		super(0);
		this.component = component;
	}

	@Override
	public final Object invoke() {
		pd.a_2 component = this.component;
		return (component instanceof pd.b_2 ? ((pd.b_2) component).a() : component.c().a.b)
				.a(null, Reflection.getOrCreateKotlinClass(BindingCache.class));
	}
}
