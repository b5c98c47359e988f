/*
 * Resolves a BindingCache from Koin. A KoinScopeComponent is resolved in its own scope; any other
 * component is resolved in the root scope. NavigationMenuViewBinder passes this to LazyKt.lazy, so
 * the lookup runs on first access of the lazy value.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingCache;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class MenuBinderKoinLookup extends Lambda implements Function0 {
	public final KoinComponent component;

	public MenuBinderKoinLookup(KoinComponent component) {
		super(0);
		this.component = component;
	}

	@Override
	public final Object invoke() {
		KoinComponent component = this.component;
		return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
				.get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
	}
}
