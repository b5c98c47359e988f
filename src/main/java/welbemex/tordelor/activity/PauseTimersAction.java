/*
 * Action for CreateWebViewAndPerformActionCoroutine that pauses WebView timers; pauseTimers
 * applies to all WebViews in the process, not only the one passed in.
 */
package welbemex.tordelor.activity;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PauseTimersAction extends Lambda implements Function1 {
    public static final PauseTimersAction INSTANCE = new PauseTimersAction(1);

    public PauseTimersAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object view) {
        WebView webView = (WebView)view;
        // A null view is rejected here before pauseTimers runs.
        Intrinsics.checkNotNullParameter(webView, "$this$createWebViewAndPerformAction");
        webView.pauseTimers();
        return Unit.INSTANCE;
    }
}
