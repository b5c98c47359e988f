/*
 * A Bolts Continuation that forwards the antecedent task, together with a captured cancellation
 * token and payload, to one of three static Task helpers picked by type. The payload is untyped
 * and cast at call time: a Continuation for types 0 and 1, and a TaskCompletionSource for any
 * other value.
 */
package continuation;

import com.parse.boltsinternal.CancellationToken;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

public final class TaskChainContinuation implements Continuation {

    public final int type;
    public final CancellationToken cancellationToken;
    public final Object payload;

    public TaskChainContinuation(CancellationToken cancellationToken, Object payload, int type) {
        this.type = type;
        this.cancellationToken = cancellationToken;
        this.payload = payload;
    }

    @Override
    public final Object then(Task task) {
        int type = this.type;
        CancellationToken cancellationToken = this.cancellationToken;
        Object payload = this.payload;
        switch (type) {
            case 0:
                return Task.h(cancellationToken, (Continuation) payload, task);
            case 1:
                return Task.k(cancellationToken, (Continuation) payload, task);
            default:
                // A payload of the wrong class for its type makes the cast throw
                // ClassCastException.
                return Task.j(cancellationToken, (TaskCompletionSource) payload, task);
        }
    }
}
