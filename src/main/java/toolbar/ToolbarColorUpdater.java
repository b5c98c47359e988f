/*
 * Coroutine body that applies each emitted TopNavigationBarTheme to the bound toolbar, setting its
 * background color and title text color. The binder runs it against the theme LiveData. create
 * stores the emitted theme in the colors field of a fresh instance, and invokeSuspend reads it
 * back. Each emission therefore works on its own instance and never suspends.
 */
package toolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import welbemex.tordelor.databinding.ToolbarBinding;
import welbemex.tordelor.views.Toolbar;

import app.theme.TopNavigationBarTheme;

@DebugMetadata(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$3", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarColorUpdater extends SuspendLambda implements Function2<TopNavigationBarTheme, Continuation<? super Unit>, Object> {
    public final ToolbarBinding $binding;
    // Holds the theme passed to create; it is typed Object because create receives an untyped
    // value.
    public Object colors;

    public ToolbarColorUpdater(ToolbarBinding toolbarBinding, Continuation<? super ToolbarColorUpdater> continuation) {
        super(2, (Continuation) continuation);
        $binding = toolbarBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ToolbarColorUpdater toolbarColorUpdater = new ToolbarColorUpdater($binding, (Continuation) continuation);
        toolbarColorUpdater.colors = obj;
        return (Continuation<Unit>) (Continuation) toolbarColorUpdater;
    }

    @Override
    public final Object invoke(TopNavigationBarTheme topNavigationBarTheme, Continuation<? super Unit> continuation) {
        // Builds a fresh instance holding the theme and runs it at once; the Unit argument is only
        // the resume result checked below.
        return ((ToolbarColorUpdater) (Object) create(topNavigationBarTheme, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure result; otherwise the body completes without
        // suspending.
        ResultKt.throwOnFailure(obj);
        // The cast assumes create was given a TopNavigationBarTheme; a null theme would fail on
        // the field reads below.
        TopNavigationBarTheme topNavigationBarTheme = (TopNavigationBarTheme) colors;
        Toolbar toolbar = $binding.toolbar;
        toolbar.setBackgroundColor(topNavigationBarTheme.backgroundColor);
        toolbar.setTitleTextColor(topNavigationBarTheme.textColor);
        return Unit.INSTANCE;
    }
}
