/*
 * A one-argument callback that takes a URL string and launches a WebViewDownloadCoroutine for it
 * in the controller's scope. It returns Unit at once without waiting for that coroutine. The
 * argument must be a String or null, or the cast throws ClassCastException.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OpenUrlHandler extends Lambda implements Function1 {
    public final WebViewViewModel controller;

    public OpenUrlHandler(WebViewViewModel controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        String url = (String) value;
        WebViewViewModel controller = this.controller;
        BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebViewDownloadCoroutine(controller, url));
        return Unit.INSTANCE;
    }
}
