/*
 * A suspend lambda that takes one int and writes it into the selected-index LiveData of the
 * manager's tabbed content view model. Each invoke builds a fresh instance through create, which
 * unboxes the incoming Number, and then runs invokeSuspend at once; the body has no suspension
 * points, so it finishes on that first run.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.content.Multi2$init$3", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class ContentInitCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Arity 2 counts the incoming value plus the continuation.
    public ContentInitCollector(BrileNoManager viewModel, Continuation<? super ContentInitCollector> completion) {
        super(2, (Continuation) completion);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumption carried a failure, it is rethrown before the LiveData is touched.
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must run on the main thread, so this lambda has to be invoked from a
        // main-thread context.
        this.viewModel.tabbedContentViewModel.selectedIndexLive.setValue(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ContentInitCollector collector = new ContentInitCollector(this.viewModel, (Continuation) completion);
        // The value arrives boxed, and a non-Number argument fails here with ClassCastException.
        collector.value = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ContentInitCollector) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Only create sets this field; an instance made by the constructor alone keeps 0.
    public int value;
    public final BrileNoManager viewModel;
}
