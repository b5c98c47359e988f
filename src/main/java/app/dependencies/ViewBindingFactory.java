/*
 * Koin single definition body that returns a new BindingCache and ignores the parameters.
 * ViewBindingModule registers it as a singleton, so Koin runs it on the first lookup and reuses
 * that instance afterwards.
 */
package app.dependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.content.viewbinding.BindingCache;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewBindingFactory extends Lambda implements Function2 {
    public ViewBindingFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BindingCache();
    }
}
