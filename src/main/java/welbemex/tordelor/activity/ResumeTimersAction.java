/*
 * Action for CreateWebViewAndPerformActionCoroutine that resumes WebView timers; resumeTimers
 * applies to all WebViews in the process, not only the one passed in.
 */
package welbemex.tordelor.activity;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResumeTimersAction extends Lambda implements Function1 {
    public static final ResumeTimersAction INSTANCE = new ResumeTimersAction(1);

    public ResumeTimersAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object view) {
        WebView webView = (WebView)view;
        // A null view is rejected here before resumeTimers runs.
        Intrinsics.checkNotNullParameter(webView, "$this$createWebViewAndPerformAction");
        webView.resumeTimers();
        return Unit.INSTANCE;
    }
}
