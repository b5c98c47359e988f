package communicate;

import ca.j_2;
import ca.k_2;

import kotlin.jvm.internal.Intrinsics;

import o5.d_2;
import o5.i_2;

import org.jetbrains.annotations.NotNull;

public final class TokenTaskListener<TResult> implements d_2 {
    public final j_2<String> continuation;

    public TokenTaskListener(k_2 continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void a(@NotNull i_2 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task logs and resumes with null, so callers get null rather than an exception.
        if (!task.l()) {
            he.a_2.a.j(task.g(), "Unable to retrieve Firebase Messaging token");
            this.continuation.resumeWith(null);
            return;
        }
        this.continuation.resumeWith(task.h());
    }
}
