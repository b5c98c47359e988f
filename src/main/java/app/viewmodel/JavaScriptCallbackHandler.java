/*
 * Forwards each plugin result from the web bridge into the view model's pending state.
 */
package app.viewmodel;

import app.webbridge.PluginResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JavaScriptCallbackHandler extends Lambda<Unit> implements Function1<PluginResult, Unit> {
    public final WebViewViewModel viewModel;

    public JavaScriptCallbackHandler(WebViewViewModel webViewViewModel) {
        super(1);
        this.viewModel = webViewViewModel;
    }

    @Override
    public final Unit invoke(PluginResult pluginResult) {
        // A null payload throws here, so pendingState never receives null from this handler.
        Intrinsics.checkNotNullParameter(pluginResult, "javaScriptCallbackPayload");
        // Each result is posted as it arrives, without filtering or transformation.
        this.viewModel.pendingState.postValue(pluginResult);
        return Unit.INSTANCE;
    }
}
