/*
 * Bridges a Play Services Task to a coroutine: when the task completes, the waiting continuation
 * resumes with the task's result, or with null after the failure is logged.
 */
package communicate;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.jetbrains.annotations.NotNull;

public final class TokenTaskListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<String> continuation;

    public TokenTaskListener(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void onComplete(@NotNull Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            timber.log.Timber.e(task.getException(), "Unable to retrieve Firebase Messaging token");
            // The failure is not rethrown, so the awaiting code gets null instead of an exception.
            this.continuation.resumeWith(null);
            return;
        }
        this.continuation.resumeWith(task.getResult());
    }
}
