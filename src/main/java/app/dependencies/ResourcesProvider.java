/*
 * Koin single definition body that resolves a Context from the scope and wraps that Context's
 * Resources in a ResourceProvider. ViewBindingModule uses it through its shared instance.
 */
package app.dependencies;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import resources.ResourceProvider;

public final class ResourcesProvider extends Lambda implements Function2 {
    public static final ResourcesProvider instance = new ResourcesProvider(2);

    public ResourcesProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context;
        // Any failure while resolving the Context, not only a missing definition, is reported as
        // MissingAndroidContextException.
        try {
            context = (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (Exception e) {
            // The throw keyword only ends the branch for Java's flow checks; sneakyThrow throws
            // the exception itself.
            throw sneakyThrow(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
        }
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return new ResourceProvider(resources);
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the exception leaves unchanged and the catch
        // block needs no throws clause.
        throw (T) thrown;
    }
}
