package app.viewmodel;

import app.bridge.BridgeMessage;
import app.bridge.JavaScriptBridge;
import app.dependencies.DownloadUrlHandler;
import app.dependencies.JavaScriptBridgeFactory;
import app.dependencies.WebUrlHandler;
import app.tordelor.net.PageRefreshOptions;
import app.tordelor.net.UpdatedContentMessageRequest;
import app.resources.ResourceProvider;
import app.snackbar.dismiss.TransientMessageHelper;
import app.theme.SiteTheme;
import welbemex.tordelor.activity.ActivityClassAndLifecycleEvent;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.activity.ActivityResult;

/**
 * Holds the dependencies a web view model needs: its scope, resources, lifecycle and result
 * streams, theme and page-update flows, and the handlers for URLs, downloads and the JavaScript
 * bridge.
 */
public final class WebViewViewModelState {
    public final ca.g0_2 coroutineScope;
    public final ResourceProvider resourceProvider;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    public final fa.f_2<ActivityResult> activityResult;
    public final TransientMessageHelper transientMessageHelper;
    public final fa.f_2<SiteTheme> siteTheme;
    public final fa.f_2<PageRefreshOptions> cachedPageUpdates;
    public final fa.f_2<UpdatedContentMessageRequest> updatedContentMessageRequests;
    public final r9.l_2<String, g9.m_2> webUrlHandler;
    public final r9.p_2<ca.g0_2, r9.l_2<? super BridgeMessage, g9.m_2>, JavaScriptBridge> javaScriptBridgeFactory;
    public final r9.p_2<String, j9.d_2<? super g9.m_2>, Object> downloadUrlHandler;
    public final fa.f_2<ActivityClassAndLifecycleEvent> activityClassAndLifecycleEvent;

    /**
     * The three handler arguments are stored as plain function objects. The bridge factory is
     * called with a scope and a message callback and returns a bridge. The download handler is
     * suspending and takes a URL.
     */
    public WebViewViewModelState(ca.i1_2 coroutineScope, ResourceProvider resourceProvider,
                                 ActivityLifecycleMonitor activityLifecycleMonitor, fa.z0_2 activityResult,
                                 TransientMessageHelper transientMessageHelper, fa.f_2 siteTheme,
                                 fa.z0_2 cachedPageUpdates, fa.z0_2 updatedContentMessageRequests,
                                 WebUrlHandler webUrlHandler, JavaScriptBridgeFactory javaScriptBridgeFactory,
                                 DownloadUrlHandler downloadUrlHandler, fa.f_2 activityClassAndLifecycleEvent) {
        s9.k_2.e(coroutineScope, "coroutineScope");
        s9.k_2.e(resourceProvider, "resourceProvider");
        s9.k_2.e(activityLifecycleMonitor, "activityLifecycleMonitor");
        s9.k_2.e(activityResult, "activityResult");
        s9.k_2.e(transientMessageHelper, "transientMessageHelper");
        s9.k_2.e(siteTheme, "siteTheme");
        s9.k_2.e(cachedPageUpdates, "cachedPageUpdates");
        s9.k_2.e(updatedContentMessageRequests, "updatedContentMessageRequests");
        // The three handlers are not null-checked, unlike every other argument, so a null one
        // would only fail later when it is called.
        s9.k_2.e(activityClassAndLifecycleEvent, "activityClassAndLifecycleEvent");
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        this.activityResult = activityResult;
        this.transientMessageHelper = transientMessageHelper;
        this.siteTheme = siteTheme;
        this.cachedPageUpdates = cachedPageUpdates;
        this.updatedContentMessageRequests = updatedContentMessageRequests;
        this.webUrlHandler = webUrlHandler;
        this.javaScriptBridgeFactory = (r9.p_2<ca.g0_2, r9.l_2<? super BridgeMessage, g9.m_2>, JavaScriptBridge>) (r9.p_2) javaScriptBridgeFactory;
        this.downloadUrlHandler = downloadUrlHandler;
        this.activityClassAndLifecycleEvent = activityClassAndLifecycleEvent;
    }
}
