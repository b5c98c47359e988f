/*
 * Passes a tab index and a content request to requestSwitchTab on the bound dependencies, and
 * returns Unit once that call returns.
 */
package app.dependencies;

import app.content.ContentRequestHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dependencies.EntryPointDependenciesImpl;

public final class TabSelectionHandler extends FunctionReferenceImpl implements Function2 {
    public TabSelectionHandler(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Integer tabIndex = (Integer) o;
        ContentRequestHolder request = (ContentRequestHolder) o1;
        // Only the request is null-checked, so the Integer index may be null and is passed on as
        // it is.
        Intrinsics.checkNotNullParameter(request, "p1");
        EntryPointDependenciesImpl d = (EntryPointDependenciesImpl) this.receiver;
        d.requestSwitchTab(tabIndex, request);
        return Unit.INSTANCE;
    }
}
