/*
 * Bound function reference that runs a Request through Requests.execute with the receiver
 * HttpClient. It takes the continuation as its second argument.
 */
package app.dependencies;

import http.HttpClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import network.Request;
import network.Requests;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuspendResultWrapper extends FunctionReferenceImpl implements Function2 {
    public SuspendResultWrapper(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Request data = (Request) obj;
        Object result = Requests.execute((Continuation) obj2, data, (HttpClient) this.receiver);
        // When execution suspends, the marker is returned as is so the coroutine resumes later; an
        // immediate result is wrapped in a new g9.h_2.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new g9.h_2(result);
    }
}
