/*
 * Adapts a Bolts Continuation by capturing a completion source, a continuation, an executor and a
 * cancellation token. When then is called with the antecedent task, it forwards all four plus that
 * task to one of two static Task helpers, chosen by type, and returns that helper's result.
 */
package continuation;

import com.parse.boltsinternal.CancellationToken;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class ExecutorTaskContinuation implements Continuation {

    public final TaskCompletionSource taskCompletionSource;
    public final Continuation continuation;
    public final Executor executor;
    public final CancellationToken cancellationToken;

    public final int type;

    public ExecutorTaskContinuation(TaskCompletionSource taskCompletionSource, Continuation continuation, Executor executor, CancellationToken cancellationToken, int type) {
        // The type is fixed at construction, so a given instance always takes the same branch.
        this.type = type;
        this.taskCompletionSource = taskCompletionSource;
        this.continuation = continuation;
        this.executor = executor;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final Object then(Task task) {
        int type = this.type;
        Continuation continuation = this.continuation;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        CancellationToken cancellationToken = this.cancellationToken;
        Executor executor = this.executor;
        // Only 0 picks Task.i. Every other value, including negatives, falls through to Task.c.
        switch (type) {
            case 0:
                return Task.i(taskCompletionSource, continuation, executor, cancellationToken, task);
            default:
                return Task.c(taskCompletionSource, continuation, executor, cancellationToken, task);
        }
    }
}
