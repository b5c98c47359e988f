/*
 * A bound reference that opens a URL by launching OpenUrlCoroutine in the UrlOpener's own scope.
 */
package app.dependencies;

import app.content.OpenUrlCoroutine;
import app.content.UrlOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WebUrlHandler extends FunctionReferenceImpl implements Function1 {
    public WebUrlHandler(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object o) {
        String url = (String) o;
        // A null URL fails here, before any coroutine is started.
        Intrinsics.checkNotNullParameter(url, "p0");
        UrlOpener opener = (UrlOpener) this.receiver;
        opener.getClass();
        OpenUrlCoroutine openUrl = new OpenUrlCoroutine(opener, url, null);
        // Returns Unit as soon as the coroutine is launched, while the opening continues in the
        // opener's scope.
        BuildersKt.launch(opener.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, openUrl);
        return Unit.INSTANCE;
    }
}
