/*
 * Coroutine lambda that combines four values into a ToolbarViewModelBinder.ToolbarConfiguration.
 * The values are a NavigationAction, a list, a possibly null TopNavigationBarTheme and a boolean.
 * invoke builds a fresh instance for each call, copies the arguments into its fields, and runs
 * invokeSuspend straight away. invokeSuspend reads those fields back and returns the configuration
 * without suspending.
 */
package toolbar;

import app.theme.TopNavigationBarTheme;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$4", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBindCombiner extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public NavigationAction scope;
    public List items;
    public TopNavigationBarTheme menu;
    public boolean tinted;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {

        final NavigationAction scope = (NavigationAction) obj;
        List items = (List) obj2;
        final TopNavigationBarTheme menuTheme = (TopNavigationBarTheme) obj3;
        // Unboxing fails with NullPointerException if the fourth argument is null.
        final boolean tinted = ((Boolean) obj4).booleanValue();
        Continuation continuation = (Continuation) obj5;

        // A new instance per call keeps separate invocations from overwriting each other's fields.
        // Arity 5 counts the continuation as the fifth parameter.
        final ToolbarBindCombiner toolbarBindCombiner = new ToolbarBindCombiner(5, continuation);
        toolbarBindCombiner.scope = scope;
        toolbarBindCombiner.items = items;
        toolbarBindCombiner.menu = menuTheme;
        toolbarBindCombiner.tinted = tinted;
        return toolbarBindCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, before any field is read.
        ResultKt.throwOnFailure(obj);

        final NavigationAction navigationAction = this.scope;
        final List list = this.items;
        final TopNavigationBarTheme topNavigationBarTheme = this.menu;
        final boolean isTinted = this.tinted;
        // The list must be non-null; a null list fails here rather than inside the configuration.
        // The action and theme are passed through unchecked.
        Intrinsics.checkNotNull(list);
        return new ToolbarViewModelBinder.ToolbarConfiguration(navigationAction, list, topNavigationBarTheme, isTinted);
    }

    public ToolbarBindCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }
}
