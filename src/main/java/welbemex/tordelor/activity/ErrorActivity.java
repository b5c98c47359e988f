package welbemex.tordelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import welbemex.tordelor.application.TordelorApplication;

import config.AppConfig;

import app.resources.IdResources;

import site.TordelorSite;

import text.StringConcat;

import renvitro.RenviTro;
import renvitro.RenviTroImpl;

import utils.UrlFormatter;
import utils.UrlParser;
import timber.log.Timber;

public class ErrorActivity extends PluginActivity {

    @Override
    public void menuClick(View view) {
        // The parent handles the menu choice first; finishing afterwards removes this error screen
        // from the back stack.
        super.menuClick(view);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(welbemex.tordelor.R.layout.activity_error);

        // getExtras() is used without a null check, so the activity must be started with extras.
        Bundle bundle = getIntent().getExtras();

        final TextView titleText = findViewById(IdResources.errorActivityTitleText);
        Intent intent = getIntent();
        if (bundle.containsKey("error_title")) {
            titleText.setText(bundle.getString("error_title"));
        }

        final TextView descriptionText = findViewById(IdResources.errorActivityDescriptionText);
        if (bundle.containsKey("error_message")) {
            descriptionText.setText(bundle.getString("error_message"));
        } else {
            // Without a message, the description view is hidden instead of being left empty.
            descriptionText.setVisibility(View.GONE);
        }

        String html = intent.getStringExtra("error_html");
        // Clients are attached and the WebView is made visible only when HTML was supplied.
        if (html != null) {
            WebView wv = findViewById(IdResources.errorActivityDescriptionWebView);
            wv.setWebViewClient(new ErrorWebViewClient());
            wv.setWebChromeClient(new ErrorWebChromeClient());
            wv.setVisibility(View.VISIBLE);
            // A null base URL makes the page load as about:blank, and link taps go to
            // ErrorWebViewClient.
            wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public final void runSearch(RenviTro url) {
        // The parent runs the search, then this screen closes.
        super.runSearch(url);
        finish();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class ErrorWebViewClient extends WebViewClient {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, which tells the WebView not to navigate by itself; the
            // one exception is the throw at the end of the reset branch.
            try {
                Uri parseAttempt = Uri.parse(url);
                String scheme = parseAttempt.getScheme();
                // Only the kgonative scheme with host resetserver starts the reset; any other link
                // falls through to return true and is ignored.
                if (scheme != null && scheme.equals("kgonative") && parseAttempt.getHost().equals("resetserver")) {

                    // clear current sharedprefs for lastrootserver
                    SharedPreferences preferences = AppConfig.getPreferences();
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("LastRootServer");
                        editor.apply();
                    }

                    String baseUrl = TordelorApplication.getTordelorUrl();
                    Function0 appUrlProvider = androidx.lifecycle.s_2.a;
                    // Both appUrlProvider and baseUrlProvider must be non-null to go on; if either
                    // is missing, control reaches the exception below.
                    if (appUrlProvider != null) {
                        Function0 baseUrlProvider = androidx.lifecycle.s_2.b;
                        if (baseUrlProvider != null) {
                            RenviTroImpl renviTroBuilder = null;
                            // With no base URL, renviTroBuilder stays null and the method returns
                            // true without switching sites.
                            if (baseUrl != null) {
                                Function0 applicationIdProvider = androidx.lifecycle.s_2.c;
                                if (applicationIdProvider == null) {
                                    // throwUninitializedPropertyAccessException always throws; the
                                    // throw null after it only satisfies the compiler's flow
                                    // analysis.
                                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                                    throw null;
                                }
                                renviTroBuilder = new RenviTroImpl(baseUrl, appUrlProvider, baseUrlProvider, applicationIdProvider);
                            }

                            if (renviTroBuilder != null) {
                                String newBaseUrl;
                                // The builder's URL, when present, is parsed and reformatted;
                                // otherwise the current Tordelor URL is used again.
                                if (renviTroBuilder.getUrl() != null) {
                                    newBaseUrl = UrlFormatter.format(UrlParser.parse(renviTroBuilder.getUrl()));
                                } else {
                                    newBaseUrl = TordelorApplication.getTordelorUrl();
                                }
                                Timber.d(StringConcat.concat("Switching app URL to: ", newBaseUrl));
                                try {
                                    // The new TordelorSite is built before saveSiteInfo, which
                                    // takes no argument. A failure in either step is only logged,
                                    // and the link still counts as handled.
                                    new TordelorSite(newBaseUrl);
                                    TordelorSite.saveSiteInfo();
                                    return true;
                                } catch (Exception e) {
                                    Timber.d("Exception switching apps: " + e.toString());
                                    return true;
                                }
                            }
                            return true;
                        }
                    }
                    // Reached only when a provider above is null; the catch below rethrows it
                    // without wrapping.
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
                return true;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }
    }

    public final class ErrorWebChromeClient extends WebChromeClient {
        @Override
        public final void onReceivedTitle(WebView view, String title) {
            // A null or empty title leaves the action bar title unchanged.
            if (title != null && title.length() > 0) {
                getSupportActionBar().setTitle(title);
            }
        }
    }
}
