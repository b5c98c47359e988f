/*
 * Pushes the outcome of a native plugin call back into the web page. Each PluginResult that
 * arrives goes to invoke, which builds a fresh copy of this lambda around the same WebViewBinding,
 * stores the result in argument and runs invokeSuspend straight away. The body never suspends, so
 * it finishes in that one pass. The result's params and any error are turned into JSON text and
 * placed, together with the callback id, into a nativeAPICallback script that the bound WebView
 * evaluates.
 */
package app.viewmodel;

import timber.log.Timber;
import android.webkit.WebView;

import org.json.JSONObject;

import errors.BridgeError;
import app.webbridge.PluginResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import welbemex.tordelor.databinding.WebViewBinding;

@DebugMetadata(c = "welbemex.tordelor.content.viewmodel.WebViewViewModelBinder$bind$5", f = "WebViewViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ApiCallbackBinding extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the value given to create for this run only; every incoming result gets its own
    // instance, so runs never share it.
    public Object argument;
    public final WebViewBinding binding;

    public ApiCallbackBinding(WebViewBinding binding, Continuation<? super ApiCallbackBinding> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ApiCallbackBinding apiCallbackBinding = new ApiCallbackBinding(binding, (Continuation) completion);
        apiCallbackBinding.argument = value;
        return (Continuation<Unit>) (Continuation) apiCallbackBinding;
    }

    @Override
    public final Object invoke(Object pluginResult, Object completion) {
        return ((ApiCallbackBinding) (Object) create((PluginResult) pluginResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PluginResult pluginResult = (PluginResult) this.argument;
        // evaluateJavascript must be called on the main thread, so this body has to be driven from
        // a main-thread scope.
        WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // A null result builds no script, so the page's callback is not called for it.
        if (pluginResult != null) {
            // Params are serialised with JSONObject.toString, so id 7 with params {"a":1} and no
            // error gives nativeAPICallback(7, null, {"a":1}); null params put the literal null in
            // the third slot.
            JSONObject resultJson = pluginResult.params;
            String resultText;
            if (resultJson != null) {
                resultText = resultJson.toString();
            } else {
                resultText = null;
            }
            // Starts as the JavaScript literal null, which the page receives when there is no
            // error or when building the error object throws.
            String errorText = "null";
            if (resultText == null) {
                resultText = "null";
            }
            BridgeError error = pluginResult.error;
            if (error != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("code", error.code);
                    String title = error.title;
                    if (title != null) {
                        object.put("title", title);
                    }
                    String message = error.message;
                    // A missing message becomes an empty string, while a missing title leaves its
                    // key out; e.g. code 3 with neither gives {"code":3,"message":""}.
                    object.put("message", message == null ? "" : message);
                    errorText = object.toString();
                } catch (Exception exception) {
                    Timber.w("Unable to build error json object: " + exception);
                }
                Intrinsics.checkNotNull(errorText);
            }
            // hands the result back to the page's JavaScript callback
            webView.evaluateJavascript("tordelor.nativeAPICallback(" + pluginResult.statusCallbackId + ", " + errorText + ", " + resultText + ")", null);
        }
        return Unit.INSTANCE;
    }
}
