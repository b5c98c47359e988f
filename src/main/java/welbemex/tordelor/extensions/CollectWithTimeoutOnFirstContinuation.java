/*
 * Continuation object that holds the saved state of a suspending collect call between resumptions:
 * the L$ fields keep its arguments, label records where to resume, and invokeSuspend hands this
 * object to t_2.d.
 */
package welbemex.tordelor.extensions;

import coroutines.threadcontext.t_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.tordelor.extensions.FlowExtensionsKt", f = "FlowExtensions.kt", l = {22, 26, 29}, m = "collectWithTimeoutOnFirst")
public final class CollectWithTimeoutOnFirstContinuation<T> extends ContinuationImpl {
    public fa.f_2 L$0;
    public Function2 L$1;
    public Function1 L$2;
    public Object result;
    public int label;

    // Never usable: always throws.
    public CollectWithTimeoutOnFirstContinuation() {
        super(null);
        throw null;
    }

    public CollectWithTimeoutOnFirstContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps the lower bits, so the stored resume point
        // survives; e.g. label 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return t_2.d(null, null, null, null, this);
    }
}
