/*
 * A coroutine body that MenuFooterViewBinder hands to launchCollect, together with a callback flow
 * of the footer text's clicks. When invoked, it builds a fresh copy through create and runs
 * invokeSuspend. If the footer has a site URL, invokeSuspend wraps it in a RenviTroImpl using the
 * shared s_2 functions and passes that to the view model's onSelect.
 */
package app.viewmodel;

import renvitro.RenviTroImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.MenuFooterViewModelBinder$bind$1$1", f = "MenuFooterViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class MenuFooterBindContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The only state this body holds. create copies it into each new instance.
    public final FooterViewModel viewModel;

    public MenuFooterBindContinuation(FooterViewModel viewModel, Continuation<? super MenuFooterBindContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The emitted value is not stored. Each click only triggers the same action on viewModel.
        return (Continuation<Unit>) (Continuation) new MenuFooterBindContinuation(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The emitted value is cast to Unit. A flow that emits anything other than Unit or null
        // throws ClassCastException here.
        return ((MenuFooterBindContinuation) (Object) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows the failure if the coroutine was resumed with one. The body has no
            // suspension points, so this runs once at start.
            ResultKt.throwOnFailure(result);
            FooterViewModel viewModel = this.viewModel;
            String siteUrl = viewModel.footer.siteUrl;
            // A footer without a site URL does nothing on click and completes with Unit.
            if (siteUrl != null) {
                Function0 getAppUrl = androidx.lifecycle.s_2.a;
                Function0 getBaseUrl;
                // Field a or b of s_2 being null throws this Exception. Field c is checked
                // separately below.
                if (getAppUrl == null || (getBaseUrl = androidx.lifecycle.s_2.b) == null) {
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
                if (getAppUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                    throw null;
                }
                if (getBaseUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                    throw null;
                }
                Function0 getApplicationId = androidx.lifecycle.s_2.c;
                // A null field c throws UninitializedPropertyAccessException rather than the init
                // message.
                if (getApplicationId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                    throw null;
                }
                RenviTroImpl renviTro = new RenviTroImpl(siteUrl, getAppUrl, getBaseUrl, getApplicationId);
                viewModel.onSelect.invoke(renviTro);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the checked Exception above unchanged, since invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
