/*
 * Connects a WebViewViewModel to a WebViewBinding in one bind call. It sets up pull-to-refresh,
 * loads the view model's initial content and configures WebSettings and downloads. It also starts
 * collectors that push view model flows into the WebView and report scroll changes back. All
 * collectors run in the given coroutineScope, so they stop with it, and the Koin context comes
 * from the global instance.
 */
package app.viewmodel;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.content.NavigationAction;
import webcontent.WebContentData;
import app.settings.PageSettings;
import app.ui.bindings.DownloadListenerAdapter;
import app.web.UserAgents;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ScrollChangesCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.WebViewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewViewBinder implements BindingHandler {
    @Override // welbemex.tordelor.content.viewbinding.BindingHandler
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        WebViewBinding binding = (WebViewBinding) viewBinding;
        WebViewViewModel viewModel = (WebViewViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        // Pull-to-refresh is on only when the content has settings and their pullToRefreshEnabled
        // flag is true; null settings turn it off.
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
        PageSettings pageSettings = viewModel.content.settings;
        swipeRefreshLayout.setEnabled(pageSettings != null && pageSettings.pullToRefreshEnabled);
        // A swipe reloads the content with the ReplaceHead navigation action. The loading state
        // collected on the next line feeds RefreshingCollector.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.loadContent(null, NavigationAction.ReplaceHead.INSTANCE));
        ViewModelBinderUtilsKt.collectWithOwner(viewModel.isLoading(), coroutineScope, (Function2) new RefreshingCollector(binding, null));

        WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        WebContentData content = viewModel.content;
        // Nothing is loaded when there is no content. Null HTML is loaded as an empty string, and
        // baseUrl is used both for resolving relative links and as the history URL.
        if (content != null) {
            String baseUrl = content.baseUrl;
            String html = content.data;
            webView.loadDataWithBaseURL(baseUrl, html == null ? "" : html, content.mimeType, content.encoding, baseUrl);
        }

        ViewModelBinderUtilsKt.collectWithOwner(viewModel.pendingState, coroutineScope, new ApiCallbackBinding(binding, null));

        ViewModelBinderUtilsKt.collectWithOwner(viewModel.hostBridge, coroutineScope, new JavascriptInterfaceBinding(binding, null));

        WebView settingsWebView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(settingsWebView, "webView");
        // The setters act in sequence on one WebSettings object, so for any setting called twice
        // the later call sets the final value. JavaScript, DOM storage and database storage end up
        // on, while file and content access are off. Zoom uses built-in gestures with the
        // on-screen controls hidden, and pages are laid out with a wide viewport in overview mode.
        WebSettings settings = settingsWebView.getSettings();
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setNeedInitialFocus(true);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(2);
        // The user agent string comes from UserAgents.get() and is read once, at bind time.
        settings.setUserAgentString(UserAgents.get());
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        WebView downloadWebView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(downloadWebView, "webView");
        // Downloads started in the page go to the view model's requestDownload through the
        // adapter; a null function throws here.
        Function1<String, Unit> requestDownload = viewModel.requestDownload;
        Intrinsics.checkNotNullParameter(requestDownload, "requestDownload");
        downloadWebView.setDownloadListener(new DownloadListenerAdapter(requestDownload));
        // The client, refresh, theme and scroll-to-top flows each get their own collector, built
        // around the same binding.
        ViewModelBinderUtilsKt.collectWithOwner(viewModel.webViewClient, coroutineScope, new WebViewClientBinding(binding, null));
        ViewModelBinderUtilsKt.collectWithOwner(viewModel.webChromeClient, coroutineScope, new WebChromeClientBinding(binding, null));
        ViewModelBinderUtilsKt.collectWithOwner(viewModel.pageRefreshEvents, coroutineScope, new LoadWebViewDataAction(binding, null));
        ViewModelBinderUtilsKt.collectWithOwner(viewModel.siteTheme, coroutineScope, new WebViewBackgroundColorUpdater(binding, null));
        ViewModelBinderUtilsKt.collectWithOwner(viewModel.scrollToTopEvents, coroutineScope, new WebViewScrollResetter(binding, null));
        // The saved scroll offset is restored before the scroll-change flow below is collected.
        // After that, every change the WebView reports goes to WebViewValueCollector along with
        // the view model.
        binding.webView.setScrollY(viewModel.scrollY);
        WebView scrollWebView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(scrollWebView, "webView");
        ViewModelBinderUtilsKt.collectIn(FlowKt.callbackFlow(new ScrollChangesCoroutine(scrollWebView, null)), coroutineScope,
                new WebViewValueCollector(viewModel, null));
        // Script evaluation requests from the view model are collected last, each handed to
        // WebViewScriptEvaluator with the binding.
        ViewModelBinderUtilsKt.collectIn(viewModel.scriptEvaluations, coroutineScope, new WebViewScriptEvaluator(binding, null));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
