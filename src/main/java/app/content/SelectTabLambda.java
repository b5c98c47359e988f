/*
 * Coroutine step that sets its ContentInitializer's selected bottom-navigation tab index to a
 * fixed index taken at construction.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$12$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class SelectTabLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // Fixed per instance; create copies it into each fresh instance, so every run sets the same
    // index.
    public final int activeIndex;
    public final ContentInitializer initializer;

    public SelectTabLambda(ContentInitializer contentInitializer, int i, Continuation<? super SelectTabLambda> continuation) {
        super(2, (Continuation) continuation);
        this.initializer = contentInitializer;
        this.activeIndex = i;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectTabLambda(this.initializer, this.activeIndex, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but not used; a fresh instance is made and run at once
        // without suspending.
        return ((SelectTabLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Example: built with index 2, every run sets selectedTabIndex to 2, whatever it held
        // before.
        this.initializer.contentTabBottomNavigationViewModel.selectedTabIndex.setValue(this.activeIndex);
        return Unit.INSTANCE;
    }
}
