/*
 * Koin factory body that builds a ViewModelAdapter from two positional parameters, a
 * CoroutineScope and a Collection, plus the BindingCache resolved from the scope.
 */
package app.dependencies;

import java.util.Collection;

import app.list.ViewModelAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.BindingCache;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.CoroutineScope;

public final class ViewBindingContentFactory extends Lambda implements Function2 {
    public static final ViewBindingContentFactory instance = new ViewBindingContentFactory(2);

    public ViewBindingContentFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "<name for destructuring parameter 0>");
        // Callers must pass the scope at index 0 and the collection at index 1; the types are
        // checked against those positions.
        CoroutineScope mapper = (CoroutineScope) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
        Collection collection = (Collection) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(Collection.class));
        // ViewBindingModule registers BindingCache as a singleton, so every adapter built here
        // shares one instance.
        return new ViewModelAdapter(mapper, (BindingCache) factory.get(Reflection.getOrCreateKotlinClass(BindingCache.class), null, null), collection);
    }
}
