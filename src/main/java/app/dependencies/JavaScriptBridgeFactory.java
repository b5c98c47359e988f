/*
 * A two-argument factory that builds a JavaScriptWebBridge for a view model's coroutine scope and
 * its JavaScript payload callback.
 */
package app.dependencies;

import app.content.web.JavaScriptWebBridge;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import dependencies.EntryPointDependenciesImpl;

public final class JavaScriptBridgeFactory extends Lambda implements Function2 {
    public final EntryPointDependenciesImpl dependencies;

    public JavaScriptBridgeFactory(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(2);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Function1 callback = (Function1) o1;
        Intrinsics.checkNotNullParameter(scope, "viewModelScope");
        Intrinsics.checkNotNullParameter(callback, "onNewJavaScriptCallbackPayload");
        EntryPointDependenciesImpl d = this.dependencies;
        // The bridge also receives the shared activity-result flow and a function bound to the
        // activity monitor, so it obtains the current activity by suspending instead of holding
        // one.
        return new JavaScriptWebBridge(scope, d.activityResultFlow(), callback, new ActivityProviderFunctionB(1, d.activityMonitor(), ActivityLifecycleMonitor.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}
