/*
 * Shows or hides the bottom navigation view according to a Boolean. create unboxes the flag into
 * the primitive field visible, and invokeSuspend reads it back to set the view's visibility.
 */
package app.bottomnav;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.BottomNavigationBinding;

@DebugMetadata(c = "welbemex.tordelor.bottomnavigation.BottomNavigationViewModelBinder$bind$3", f = "BottomNavigationViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BindVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    // A primitive copy of the emitted flag, so invokeSuspend never has to handle null.
    public boolean visible;
    public final BottomNavigationBinding binding;

    public BindVisibility(BottomNavigationBinding bottomNavigationBinding, Continuation<? super BindVisibility> continuation2) {
        super(2, (Continuation) continuation2);
        binding = bottomNavigationBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        BindVisibility bindVisibility = new BindVisibility(binding, (Continuation) continuation2);
        // obj must be a non-null Boolean; anything else throws at this cast or at the unboxing.
        bindVisibility.visible = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) bindVisibility;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object $completion) {
        // p1 is unboxed and boxed again before create, so a null value throws NullPointerException
        // here.
        return ((BindVisibility) (Object) create(Boolean.valueOf(((Boolean) p1).booleanValue()), (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean isVisible = visible;
        View navView = binding.bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(navView, "getRoot(...)");
        // 0 is View.VISIBLE and 8 is View.GONE; unlike INVISIBLE, GONE also gives up the bar's
        // layout space.
        navView.setVisibility(isVisible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
