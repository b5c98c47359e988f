/*
 * Zero-argument function that looks up a BindingCache in Koin for the component given to its
 * constructor. It suits use as a lazy initializer, so the lookup happens on first use.
 */
package app.viewmodel;

import welbemex.tordelor.content.viewbinding.BindingCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ComponentResolver extends Lambda implements Function0 {
    public final KoinComponent component;

    public ComponentResolver(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Each invoke performs a fresh lookup; any caching is up to the caller, such as a Lazy
        // wrapper.
        KoinComponent component = this.component;
        // Uses the component's own scope when it has one, otherwise the root scope.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
    }
}
