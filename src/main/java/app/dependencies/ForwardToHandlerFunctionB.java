/*
 * Forwards each ContentRequestHolder to present on the ContentPresenter that was bound as receiver
 * at construction, returning Unit.
 */
package app.dependencies;

import app.content.ContentRequestHolder;
import app.presentation.ContentPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardToHandlerFunctionB extends FunctionReferenceImpl implements Function1 {
    public ForwardToHandlerFunctionB(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        ContentRequestHolder request = (ContentRequestHolder) o;
        // The request is null-checked first, so present never receives null from this reference.
        Intrinsics.checkNotNullParameter(request, "p0");
        ((ContentPresenter) this.receiver).present(request);
        return Unit.INSTANCE;
    }
}
