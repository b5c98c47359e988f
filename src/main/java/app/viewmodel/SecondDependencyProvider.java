/*
 * Resolves the BindingRegistry from Koin when invoked. It looks in the component's own scope when
 * that component is a KoinScopeComponent, and in the root scope otherwise. SectionBinder wraps it
 * in a lazy, so the lookup runs once.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingRegistry;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class SecondDependencyProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    public SecondDependencyProvider(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.component;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(BindingRegistry.class), null, null);
    }
}
