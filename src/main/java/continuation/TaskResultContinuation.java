/*
 * A stateless Bolts Continuation whose then hands the antecedent task to Task.a and returns the
 * result.
 */
package continuation;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskResultContinuation implements Continuation {

    public TaskResultContinuation() {
    }

    @Override
    public final Object then(Task task) {
        return Task.a(task);
    }
}
