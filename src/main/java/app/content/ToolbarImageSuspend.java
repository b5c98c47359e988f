/*
 * A suspend lambda that takes an index and a list and returns the element at that index, or null
 * when the index is out of range. invoke fills a fresh instance and runs it straight through
 * without suspending.
 */
package app.content;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$toolbarImage$1", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ToolbarImageSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Integer value = this.index;
        List list = this.list;
        // A null index throws here, while a negative or too-large index gives null from getOrNull.
        Intrinsics.checkNotNull(value);

        // For example, index 2 on a three-element list gives the last element, and index 3 gives
        // null.
        return CollectionsKt.getOrNull(list, value);
    }

    @Override
    public final Object invoke(Object index, Object list, Object continuation) {
        Integer integer = (Integer) index;
        List list1 = (List) list;

        // Every call makes its own instance, so separate calls never share index or list.
        ToolbarImageSuspend suspend = new ToolbarImageSuspend(3, (Continuation) continuation);
        suspend.index = integer;
        suspend.list = list1;

        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    public Integer index;
    public List list;
}
