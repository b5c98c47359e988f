package app.dependencies;

import java.util.Collection;

import adapter.ViewBindingContentAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import welbemex.tordelor.content.viewbinding.ViewBindingProvider;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory for the content adapter. It takes two positional parameters and resolves the view
 * binding provider from Koin.
 */
public final class ViewBindingContentFactory extends Lambda implements Function2 {
    public static final ViewBindingContentFactory instance = new ViewBindingContentFactory(2);

    public ViewBindingContentFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(parametersHolder, "<name for destructuring parameter 0>");
        // Callers must pass the mapper at index 0 and the collection at index 1. Wrong order or a
        // missing value fails resolution.
        ca.g0_2 mapper = (ca.g0_2) parametersHolder.a(0, Reflection.a(ca.g0_2.class));
        Collection collection = (Collection) parametersHolder.a(1, Reflection.a(Collection.class));
        // The provider is the root singleton, so every adapter shares one instance.
        return new ViewBindingContentAdapter(mapper, (ViewBindingProvider) factory.a(null, Reflection.a(ViewBindingProvider.class)), collection);
    }
}
