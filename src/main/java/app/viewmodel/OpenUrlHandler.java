package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the given URL string on the controller's scope, so the call returns at once and loading
 * runs asynchronously.
 */
public final class OpenUrlHandler extends Lambda implements Function1 {
    public final WebViewController controller;

    public OpenUrlHandler(WebViewController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object value) {
        String url = (String) value;
        WebViewController controller = this.controller;
        ca.f_2.d(controller.scope, null, null, new OpenUrlCoroutine(controller, url, null), 3);
        return Unit.INSTANCE;
    }
}
