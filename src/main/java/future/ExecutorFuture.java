/*
 * A Future with one extra method that takes a Runnable and the Executor to run it on.
 */
package future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutorFuture<V> extends Future<V> {

    void execute(Runnable command, Executor executor);

}
