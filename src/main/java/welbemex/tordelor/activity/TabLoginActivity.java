/*
 * Opens a login page in a Custom Tab, or in the system browser when no Custom Tabs provider
 * exists, and waits for the user to return. The first resume with a LoginActivity extra builds the
 * login URL through RenviTroImpl, opens the tab and sets tabOpened. The next resume, or any resume
 * without that extra, returns RESULT_CANCELED with the current intent and finishes. A
 * KeepAliveService binding is held from onCreate to onDestroy, and a Custom Tabs service
 * connection from onStart to onStop.
 */
package welbemex.tordelor.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import login.CustomTabsConnector;
import login.CustomTabsServiceConnection;
import welbemex.tordelor.login.KeepAliveService;

import helpers.DurationFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import resources.ColorResources;
import app.resources.IdResources;
import app.resources.LayoutIds;
import app.resources.StringResources;

import renvitro.RenviTroImpl;

import util.IntentUtils;
import timber.log.Timber;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

public class TabLoginActivity extends AppCompatActivity implements MomentaryActivity {
    public static final int LOGIN_REQUEST_CODE = 30;

    /**
     * Created in onCreate and used by onStart and onStop; its connection field is null while
     * unbound.
     */
    public CustomTabsConnector customTabsConnection;

    /**
     * Set once the tab or browser is launched, so the next resume, when the user comes back,
     * finishes the activity instead of opening another tab.
     */
    public boolean tabOpened = false;

    @Override
    public final void finish() {
        super.finish();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_login);

        customTabsConnection = new CustomTabsConnector();

        // The app stays alive while the login is out in the browser's tab.
        bindService(new Intent(this, KeepAliveService.class), keepAlive, Context.BIND_AUTO_CREATE);
    }

    /** The binding to KeepAliveService, held from onCreate to onDestroy. */
    public final ServiceConnection keepAlive = new ServiceConnection() {
        // Both callbacks are empty; only holding the binding matters.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public final void onDestroy() {
        // Unbinds before super.onDestroy(), matching the bindService call in onCreate.
        unbindService(keepAlive);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // Merging the new extras into the held intent lets onResume, and the setResult it
            // finally calls, see them.
            getIntent().putExtras(extras);
        }

        Timber.d("new tab activity intent");
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            if (findViewById(IdResources.loginLoader) != null) {
                findViewById(IdResources.loginLoader).setVisibility(View.VISIBLE);
            }
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                int defaultResultCode = LoginActivity.DEFAULT_RESULT_CODE;
                // Without the LoginActivity extra, or once a tab has been opened, control skips to
                // the cancel-and-finish path at the end.
                if (extras.containsKey("LoginActivity") && !tabOpened) {
                    Integer toolbarBackgroundColor = null;
                    // The key of the toolbar colour extra is the text of a string resource;
                    // without that extra, the default navbar colour resource is used.
                    if (extras.containsKey(getString(StringResources.top_navigation_bar_theme_background_color))) {
                        toolbarBackgroundColor = extras.getInt(
                            getString(StringResources.top_navigation_bar_theme_background_color)
                        );
                    }

                    String loginUrl = extras.getString("LoginActivity");
                    Function0 appUrlProvider = androidx.lifecycle.s_2.a;
                    if (appUrlProvider != null) {
                        Function0 baseUrlProvider = androidx.lifecycle.s_2.b;
                        // Both providers must be set; if either is null, the exception after these
                        // blocks is thrown.
                        if (baseUrlProvider != null) {
                            RenviTroImpl renviTroBuilder;
                            if (loginUrl == null) {
                                renviTroBuilder = null;
                            } else {
                                if (appUrlProvider == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                                    throw null;
                                }
                                if (baseUrlProvider == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                                    throw null;
                                }
                                Function0 applicationIdProvider = androidx.lifecycle.s_2.c;
                                if (applicationIdProvider == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                                    throw null;
                                }
                                renviTroBuilder = new RenviTroImpl(loginUrl, appUrlProvider, baseUrlProvider, applicationIdProvider);
                            }
                            // When loginUrl is null the builder is skipped and loginUrl stays
                            // null.
                            if (renviTroBuilder != null) {
                                loginUrl = renviTroBuilder.build();
                            }

                            Intent customTabIntent = new Intent(Intent.ACTION_VIEW);

                            Bundle tabExtras = new Bundle();
                            // The session key is present with a null binder, which Custom Tabs
                            // providers read as a Custom Tabs request with no session.
                            BundleCompat.putBinder(
                                tabExtras,
                                "android.support.customtabs.extra.SESSION",
                                null
                            );
                            customTabIntent.putExtras(tabExtras);
                            customTabIntent.putExtra(
                                "android.support.customtabs.extra.TOOLBAR_COLOR",
                                toolbarBackgroundColor != null ?
                                    toolbarBackgroundColor.intValue() :
                                    getResources().getColor(ColorResources.defaultNavbarBackgroundColor)
                            );
                            customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            Timber.Forest logger = Timber.Forest;
                            logger.d("open tab");

                            Uri parsedUri = Uri.parse(loginUrl);
                            // Picks a package that can serve Custom Tabs; null means none was
                            // found.
                            String packageName = DurationFactory.getCustomTabsPackage(this);
                            if (packageName == null) {
                                // fallback if no package is found
                                IntentUtils.openUrl(this, loginUrl);
                                logger.d("fallback to system browser for login!");
                            } else {
                                customTabIntent.setPackage(packageName);
                                customTabIntent.setData(parsedUri);
                                // Setting the package sends the intent straight to that provider,
                                // with no chooser shown.
                                ContextCompat.startActivity(this, customTabIntent, null);
                            }

                            // Set on both paths; the return then keeps this activity alive under
                            // the tab until the user comes back.
                            tabOpened = true;
                            return;
                        }
                    }
                    throw new Exception("RenviTroCreator.init() must be called before calling create()");
                }
            }
            // 0 is Activity.RESULT_CANCELED; the held intent, with any extras merged by
            // onNewIntent, is sent back as the result data.
            setResult(0, getIntent());
            finish();
        } catch (Throwable throwable) {
            // Any throwable, including the checked Exception above, leaves onResume unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // connect to custom tabs
        customTabsConnection.bindCustomTabsService(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // disconnect from custom tabs
        CustomTabsConnector connector = customTabsConnection;
        // Unbinds only when a connection exists, then clears session and connection so the next
        // onStart binds again from scratch.
        CustomTabsServiceConnection serviceConnection = connector.connection;
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            connector.session = null;
            connector.connection = null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
