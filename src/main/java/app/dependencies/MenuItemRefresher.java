/*
 * An adapted reference that submits a ContentRequestHolder to the MultiContentRequestManager fixed
 * as receiver, then returns Unit.
 */
package app.dependencies;

import app.content.ContentRequestHolder;
import app.content.MultiContentRequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemRefresher extends AdaptedFunctionReference implements Function1 {
    public MenuItemRefresher(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        ContentRequestHolder request = (ContentRequestHolder) o;
        Intrinsics.checkNotNullParameter(request, "p0");
        // Calls the static submit with the bound manager as first argument, after the request has
        // passed its null check.
        MultiContentRequestManager.submit((MultiContentRequestManager) this.receiver, request);
        return Unit.INSTANCE;
    }
}
