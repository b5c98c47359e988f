/*
 * Paints the content frame with each SiteTheme's background color as the theme stream emits. The
 * tabbed binder passes this block to its observer. For every theme, invoke builds a copy through
 * create that holds the theme in value. invokeSuspend then reads the theme back and calls
 * setBackgroundColor on the frame without suspending.
 */
package app.viewmodel;

import app.theme.SiteTheme;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import welbemex.tordelor.databinding.FrameBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.TabbedContentViewModelBinder$bind$1", f = "TabbedContentViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class SiteThemeBackgroundContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // create sets this field before invokeSuspend runs; the constructor leaves it null.
    public Object value;
    public final FrameBinding binding;

    public SiteThemeBackgroundContinuation(FrameBinding frameBinding, Continuation<? super SiteThemeBackgroundContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.binding = frameBinding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SiteThemeBackgroundContinuation siteThemeBackgroundContinuation = new SiteThemeBackgroundContinuation(this.binding, (Continuation) continuation);
        siteThemeBackgroundContinuation.value = value;
        return (Continuation<Unit>) (Continuation) siteThemeBackgroundContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A payload that is not a SiteTheme throws ClassCastException here.
        return ((SiteThemeBackgroundContinuation) (Object) create((SiteTheme) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No null check is made, so a null theme throws NullPointerException on the next line when
        // contentBackgroundColor is read.
        SiteTheme siteTheme = (SiteTheme) this.value;
        // contentBackgroundColor is passed straight to setBackgroundColor as a packed color int.
        this.binding.frame.setBackgroundColor(siteTheme.contentBackgroundColor);
        return Unit.INSTANCE;
    }
}
