/*
 * Bundle of dependencies for a web view model, gathered in one constructor. It holds a coroutine
 * scope, resources, activity lifecycle tracking and activity results, transient messages, the site
 * theme, cached page updates and updated-content message requests. It also holds three callbacks,
 * for web URLs, for JavaScript bridge creation and for downloads. Every field is public and final
 * and is set once in the constructor, so no field can be reassigned after creation.
 */
package app.viewmodel;

import app.webbridge.PluginResult;
import app.webbridge.ResultDispatcher;
import app.tordelor.net.PageRefreshOptions;
import app.tordelor.net.UpdatedContentMessageRequest;
import resources.ResourceProvider;
import app.snackbar.dismiss.TransientMessageHelper;
import app.theme.SiteTheme;
import welbemex.tordelor.activity.ActivityClassAndLifecycleEvent;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.activity.ActivityResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class WebViewViewModelState {
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    /**
     * Three constructor parameters arrive as MutableSharedFlow but are stored as plain Flow, so
     * code reading these fields sees only the collecting side.
     */
    public final Flow<ActivityResult> activityResult;
    public final TransientMessageHelper transientMessageHelper;
    public final Flow<SiteTheme> siteTheme;
    public final Flow<PageRefreshOptions> cachedPageUpdates;
    public final Flow<UpdatedContentMessageRequest> updatedContentMessageRequests;
    public final Function1<String, Unit> webUrlHandler;
    /**
     * Given a coroutine scope and a callback for PluginResult values, this factory returns a
     * ResultDispatcher.
     */
    public final Function2<CoroutineScope, Function1<? super PluginResult, Unit>, ResultDispatcher> javaScriptBridgeFactory;
    /**
     * A two-argument function with a Continuation last has the shape of a suspending function of
     * one String. Its Object result may be COROUTINE_SUSPENDED while the call is still running.
     */
    public final Function2<String, Continuation<? super Unit>, Object> downloadUrlHandler;
    public final Flow<ActivityClassAndLifecycleEvent> activityClassAndLifecycleEvent;

    public WebViewViewModelState(CoroutineScope coroutineScope, ResourceProvider resourceProvider,
                                 ActivityLifecycleMonitor activityLifecycleMonitor, MutableSharedFlow activityResult,
                                 TransientMessageHelper transientMessageHelper, Flow siteTheme,
                                 MutableSharedFlow cachedPageUpdates, MutableSharedFlow updatedContentMessageRequests,
                                 Function1<String, Unit> webUrlHandler, Function2<CoroutineScope, Function1<? super PluginResult, Unit>, ResultDispatcher> javaScriptBridgeFactory,
                                 Function2<String, Continuation<? super Unit>, Object> downloadUrlHandler, Flow activityClassAndLifecycleEvent) {
        // Nine parameters are null-checked here. webUrlHandler, javaScriptBridgeFactory and
        // downloadUrlHandler are not checked, so those three fields may hold null.
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        Intrinsics.checkNotNullParameter(transientMessageHelper, "transientMessageHelper");
        Intrinsics.checkNotNullParameter(siteTheme, "siteTheme");
        Intrinsics.checkNotNullParameter(cachedPageUpdates, "cachedPageUpdates");
        Intrinsics.checkNotNullParameter(updatedContentMessageRequests, "updatedContentMessageRequests");
        Intrinsics.checkNotNullParameter(activityClassAndLifecycleEvent, "activityClassAndLifecycleEvent");
        // Fields are assigned only after all checks pass, so a null among the checked arguments
        // throws before any field is set.
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        this.activityResult = activityResult;
        this.transientMessageHelper = transientMessageHelper;
        this.siteTheme = siteTheme;
        this.cachedPageUpdates = cachedPageUpdates;
        this.updatedContentMessageRequests = updatedContentMessageRequests;
        this.webUrlHandler = webUrlHandler;
        this.javaScriptBridgeFactory = javaScriptBridgeFactory;
        this.downloadUrlHandler = downloadUrlHandler;
        this.activityClassAndLifecycleEvent = activityClassAndLifecycleEvent;
    }
}
