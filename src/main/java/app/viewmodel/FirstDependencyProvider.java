package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingCache;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Looks up the BindingCache from the given component.
 */
public final class FirstDependencyProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    public FirstDependencyProvider(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        // A component of type KoinScopeComponent supplies its own lookup source; any other falls back to the
        // one reached through c().
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null);
    }
}
