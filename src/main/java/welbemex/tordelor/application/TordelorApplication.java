/*
 * Boots the whole app in onCreate and then relays activity lifecycle events to static listeners.
 * Startup runs in a fixed order: it reads the package manifest to register plugin activities and
 * bind plugin services, runs startup plugins named in metadata, starts Koin and fills the view
 * binder map, reads manifest configuration, creates installation and session ids, plants a logger
 * chosen by whether Parse is configured, and finally builds the site, Firebase, Picasso and
 * session listeners. Much of this is published into static state such as instance, tordelorUrl,
 * userAgent and the PluginRegistry maps, which other code reads later. Each lifecycle callback
 * posts a notifier Runnable to the main-thread handler only when at least one listener is
 * registered.
 */
package welbemex.tordelor.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.welbemex.beacon.altbeacon.StringUtilsKt;
import com.google.firebase.FirebaseApp;
import com.parse.Parse;
import com.squareup.picasso.Picasso;

import app.content.ConnectivityViewModel;

import app.viewmodel.SectionHeaderViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.NavigationStateViewModel;
import app.viewmodel.WebContentViewModelCreator;
import app.viewmodel.NavigationMenuLinkViewModel;
import app.viewmodel.FooterViewModel;
import app.viewmodel.NavigationMenuViewModel;
import app.viewmodel.NavigationParentViewModel;
import app.viewmodel.SplashViewModel;
import app.viewmodel.TabbedContentViewModel;
import app.viewmodel.WebContentViewModel;
import app.viewmodel.WebViewViewModel;

import core.AppKoinComponent;
import wiring.ErrorHandlerFactory;
import wiring.ExecutorFactory;
import wiring.ConstantProvider;
import wiring.StreamFactory;
import wiring.ResponseFactory;
import wiring.ConfigFactory;
import wiring.JsonParserFactory;
import wiring.TokenFactory;
import wiring.DelegatingProvider;
import wiring.ErrorLogger;
import wiring.ClientFactory;
import wiring.PluginRegistryFactory;
import wiring.LoggerProvider;
import wiring.CacheEntryFactory;
import wiring.ReaderFactory;
import wiring.OpNotedAuditor;
import wiring.PluginRegistry;
import config.AppConfig;
import wiring.LoaderFactory;
import wiring.ParserFactory;
import wiring.ObserverFactory;
import wiring.HeaderFactory;
import wiring.ListenerFactory;
import wiring.DispatcherFactory;
import wiring.ValueProvider;
import wiring.WebSessionFactory;
import wiring.RequestBuilderFactory;
import wiring.ConnectionFactory;

import app.dependencies.DependenciesHolder;
import app.dependencies.EntryPointDependencies;
import dependencies.EntryPointDependenciesImpl;
import app.dependencies.KoinAndroidSetup;

import logging.ErrorLog;

import events.EventQueue;
import events.ParamsLiveData;

import images.ImageLoaderReset;
import images.PicassoFactory;

import androidx.core.content.ContextCompat;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;

import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.activity.OrientationLocker;
import welbemex.tordelor.communicate.CommunicateSessionRepository;
import welbemex.tordelor.content.viewbinding.BindingCache;
import welbemex.tordelor.logging.SessionIdManager$1;
import welbemex.tordelor.logging.DeviceMetadataRepository;
import welbemex.tordelor.logging.FilteredLogger;
import welbemex.tordelor.logging.FormattingLogger;
import welbemex.tordelor.logging.LoggerHolder;
import welbemex.tordelor.logging.ParseLogSink;
import welbemex.tordelor.logging.SessionIdManager;
import welbemex.tordelor.network.NetworkMonitor;

import org.koin.core.KoinApplication;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.core.scope.Scope;

import params.PendingParamsProvider;

import app.plugin.FullscreenPluginViewModel2;
import app.plugin.PluginMenuItem;
import plugins.PluginServiceCallback;
import app.plugin.PluginServiceConnection;
import app.plugin.ServicePlugin;
import app.plugin.Startable;

import site.TordelorSite;

import toolbar.ToolbarViewModel;

import toolbar.usermenu.CloseUserMenuViewModel;
import toolbar.usermenu.UserMenuSectionHeadingViewModel;
import toolbar.usermenu.UserMenuSectionLinkViewModel;
import toolbar.usermenu.UserMenuViewModel;

import web.SessionCookies;

import app.bottomnav.NavigationViewModel;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import timber.log.Timber;

/**
 * The user's application instance
 */
public class TordelorApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Filled from the TordelorURL manifest metadata in onCreate; getTordelorUrl reads the metadata
     * directly while it is still null or empty.
     */
    public static String tordelorUrl;
    /**
     * These three are also copied from manifest metadata in onCreate and stay null when the
     * metadata bundle cannot be read.
     */
    public static String gcmSenderId;
    public static String appVersionName;
    public static String telcharBuildIdentifier;
    /**
     * Set as the first step of onCreate after super; getPushNotificationActionsEvent, and
     * getTordelorUrl while tordelorUrl is empty, dereference it, so calling them earlier throws
     * NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    public static TordelorApplication instance;
    /**
     * Default WebView user agent, captured in onCreate; the null check there keeps it from being
     * computed again.
     */
    public static String userAgent;

    public FirebaseApp firebaseApp;

    /**
     * Returns true only for an active network that reports connected; a missing connectivity
     * service or no active network both give false.
     */
    public static boolean isNetworkConnected(ContextWrapper contextWrapper) {
        ConnectivityManager cm =
                (ConnectivityManager)contextWrapper.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }

    public final EventQueue pendingEvents = new EventQueue<>();
    /**
     * The provider below is built around this same LiveData instance, so values posted here are
     * what the provider exposes.
     */
    public final ParamsLiveData<Map<String, String>> pendingParams = new ParamsLiveData<>();
    public final PendingParamsProvider pendingParamsProvider =
            new PendingParamsProvider(pendingParams);

    public TordelorApplication() {
        new LinkedHashSet<>();
    }

    /**
     * A cached value is returned trimmed, so "  site  " becomes "site". When the field is null or
     * empty, TextUtils.isEmpty sends it to the metadata instead, whose TordelorURL value is
     * returned untrimmed and not cached; a missing package or missing metadata gives null.
     */
    public static String getTordelorUrl() {
        if (TextUtils.isEmpty(tordelorUrl)) {
            TordelorApplication app = instance;
            Bundle applicationInfoMetaData = null;
            try {
                applicationInfoMetaData =
                        app
                                .getPackageManager()
                                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                                .metaData;
            } catch (PackageManager.NameNotFoundException ignored) {}
            return applicationInfoMetaData != null ? applicationInfoMetaData.getString("TordelorURL") : null;
        }
        return tordelorUrl.trim();
    }

    /**
     * Set in onActivityResumed for AppCompatActivity instances and cleared in onTerminate.
     */
    public AppCompatActivity currentActivity;

    // Listeners notified of activity lifecycle events
    public static final ArrayList<ActivityListener> activityListeners = new ArrayList<>();
    /**
     * Bound to the main looper, so listeners run on the main thread after the current lifecycle
     * callback returns rather than inside it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The actions of each push notification the app receives (its data, a map of names to values);
     * the proximity plugin refreshes its messages on "update_proximity_messages".
     */
    private final events.MutableEventFlow<java.util.Map<String, String>> pushNotificationActionsEvent = new events.MutableEventFlow<>();

    /**
     * Reads the flow through the static instance, so it works only after onCreate has assigned it.
     */
    public static events.MutableEventFlow<java.util.Map<String, String>> getPushNotificationActionsEvent() {
        return instance.pushNotificationActionsEvent;
    }

    /**
     * Assigned in onCreate from the dependency container; it is registered for lifecycle callbacks
     * and also handed to the orientation locker and the session id callback.
     */
    public ActivityLifecycleMonitor activityLifecycleMonitor;
    public DeviceMetadataRepository deviceMetadataRepository;
    public EntryPointDependencies appDependencies;

    /**
     * Order matters: instance and AppConfig come first because getTordelorUrl and the preference
     * prefix read them, Koin must be started before the binding cache is taken from a Koin scope,
     * and the log sink must exist before a logger that uses it is planted.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.init(this);
        Timber.d("Loading plugins...");
        Context context = instance;
        PackageInfo packageInfo;
        try {
            // Activities, services and their metadata come from one call; if the package cannot be
            // found, packageInfo stays null and all plugin loading, startup plugins included, is
            // skipped while the rest of startup continues.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getMessage());
            packageInfo = null;
        }

        if (packageInfo != null) {
            // Plugin activities
            for (ActivityInfo info : packageInfo.activities) {
                // A manifest activity counts as a plugin only when its metadata has a
                // com.welbemex.PluginName string; the plugin is keyed by that name, so two
                // activities sharing a name leave only the later one in pluginsByName.
                PluginMenuItem plugin = null;
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    String pluginName = metaData.getString("com.welbemex.PluginName");
                    if (pluginName != null) {
                        // get().toString() accepts non-string metadata, so a version written as a
                        // number in the manifest still becomes text here.
                        String pluginVersion = info.metaData.get("com.welbemex.PluginVersion").toString();
                        try {
                            Class activityClass = Class.forName(info.name);
                            plugin = new PluginMenuItem(activityClass, pluginName, pluginVersion);
                            plugin.extras = null;
                        } catch (ClassNotFoundException e) {
                            // A class that cannot be loaded only logs a warning and is left out of
                            // the registry.
                            Timber.w("Could not initialize plugin for component: " + info.name);
                        }
                    }
                }
                if (plugin != null) {
                    String name = plugin.name;
                    PluginRegistry.pluginsByName.put(name, plugin);
                    Timber.d("Plugin mgr: Plugin activity: " + name + " " + plugin.activityClass.getName());
                }
            }

            // Plugin services
            ServiceInfo[] services = packageInfo.services;
            if (services != null) {
                for (ServiceInfo info : services) {
                    // Services follow the same PluginName rule, but their version uses getString,
                    // which yields null for a non-string value. Each service found is bound at
                    // once with BIND_AUTO_CREATE, so the system creates it if it is not running.
                    ServicePlugin servicePlugin = null;
                    Bundle metaData = info.metaData;
                    if (metaData != null) {
                        String pluginName = metaData.getString("com.welbemex.PluginName");
                        if (pluginName != null) {
                            String pluginVersion = info.metaData.getString("com.welbemex.PluginVersion");
                            try {
                                Class serviceClass = Class.forName(info.name).asSubclass(Service.class);
                                servicePlugin = new ServicePlugin(serviceClass, pluginName, pluginVersion);
                            } catch (ClassNotFoundException e) {
                                Timber.w("Could not initialize plugin for component: " + info.name);
                            }
                        }
                    }
                    if (servicePlugin != null) {
                        // The connection is created only when the plugin lacks one, so an existing
                        // connection is kept.
                        if (servicePlugin.connection == null) {
                            servicePlugin.connection = new PluginServiceConnection(servicePlugin);
                        }
                        Class serviceClass = servicePlugin.activityClass;
                        context.bindService(new Intent(context, serviceClass), servicePlugin.connection,
                                Context.BIND_AUTO_CREATE);
                        // Only services whose class implements PluginServiceCallback join
                        // activePlugins; every service plugin goes into pluginsByKey.
                        if (PluginServiceCallback.class.isAssignableFrom(servicePlugin.activityClass)) {
                            PluginRegistry.activePlugins.add(servicePlugin);
                        }
                        String name = servicePlugin.name;
                        PluginRegistry.pluginsByKey.put(name, servicePlugin);
                        Timber.d("Plugin svc: " + name + " " + servicePlugin.activityClass.getName());
                    }
                }
            }

            try {
                //Start plugin which wants to run at startup.
                Bundle app_meta_data = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;

                if (app_meta_data != null) {
                    // Every metadata key containing SYNC_START_CLASS names a class to start during
                    // startup, so several such keys start several plugins, in the bundle's key
                    // iteration order.
                    for (String key : app_meta_data.keySet()) {
                        if (key.contains("SYNC_START_CLASS")) {
                            String className = app_meta_data.getString(key);

                            Timber.d("Found entry for SyncStartPlugin: " + className);

                            if (className != null) {
                                @SuppressWarnings("unchecked")
                                Class<? extends Startable> pluginClass = (Class<? extends Startable>) Class.forName(className);
                                // Instantiates through the first public constructor with no
                                // arguments; getConstructors gives no defined order, so a class
                                // with more than one public constructor may fail here.
                                Startable plugin = (Startable) pluginClass.getConstructors()[0].newInstance();

                                Timber.d("Created SyncStartPlugin: " + plugin);

                                // start runs on the main thread before onCreate goes on, so a slow
                                // plugin delays the rest of startup.
                                plugin.start();

                                Timber.d("Starting SyncStartPlugin is complete: " + plugin);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Because the whole loop sits inside this try, one failure, such as a bad cast or
                // a constructor needing arguments, skips the remaining startup plugins but not
                // application startup.
                Timber.e(e, "Error creating SyncStartPlugin");
            }
        }

        Timber.d("Finished loading plugins");

        // Start Koin
        KoinAndroidSetup koinSetup = new KoinAndroidSetup(this);
        // Starting under the GlobalContext lock means a second start in the same process throws
        // KoinAppAlreadyStartedException, rethrown unchecked through sneakyThrow.
        synchronized (GlobalContext.INSTANCE) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                throw sneakyThrow(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }
            // The app's module setup is applied before the application is published globally, so
            // eager instances see every module.
            koinSetup.invoke(koinApplication);
            // Registers the application as the global one and creates its eager instances.
            GlobalContext.INSTANCE.startKoin(koinApplication);
        }

        // Register the view binders
        AppKoinComponent koinComponent = AppKoinComponent.INSTANCE;
        Scope scope;
        KClass registryClass;
        // Both branches fetch the same BindingCache type and differ only in the scope used: the
        // component's own scope or the global root scope.
        if ((Object) koinComponent instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) (Object) koinComponent).getScope();
            registryClass = Reflection.getOrCreateKotlinClass(BindingCache.class);
        } else {
            scope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
            registryClass = Reflection.getOrCreateKotlinClass(BindingCache.class);
        }
        // Pairs each view model class with the factory that binds it; it is filled before any
        // activity is created, and a class put twice would keep the later factory.
        Map binders = ((BindingCache) scope.get(registryClass, null, null)).entries;
        binders.put(NavigationParentViewModel.class, ReaderFactory.INSTANCE);
        binders.put(SplashViewModel.class, LoaderFactory.INSTANCE);
        binders.put(ToolbarViewModel.class, ObserverFactory.INSTANCE);
        binders.put(TabbedContentViewModel.class, ParserFactory.INSTANCE);
        binders.put(NavigationStateViewModel.class, ConfigFactory.INSTANCE);
        binders.put(WebContentViewModel.class, WebSessionFactory.INSTANCE);
        binders.put(WebViewViewModel.class, RequestBuilderFactory.INSTANCE);
        binders.put(NavigationViewModel.class, ConnectionFactory.INSTANCE);
        binders.put(WebContentViewModelCreator.class, JsonParserFactory.INSTANCE);
        binders.put(NavigationMenuViewModel.class, CacheEntryFactory.INSTANCE);
        binders.put(NavigationMenuLinkViewModel.class, TokenFactory.INSTANCE);
        binders.put(SearchViewModel.class, ResponseFactory.INSTANCE);
        binders.put(SectionHeaderViewModel.class, StreamFactory.INSTANCE);
        binders.put(FooterViewModel.class, ClientFactory.INSTANCE);
        binders.put(UserMenuViewModel.class, HeaderFactory.INSTANCE);
        binders.put(UserMenuSectionHeadingViewModel.class, ListenerFactory.INSTANCE);
        binders.put(UserMenuSectionLinkViewModel.class, DispatcherFactory.INSTANCE);
        binders.put(CloseUserMenuViewModel.class, ErrorHandlerFactory.INSTANCE);
        binders.put(FullscreenPluginViewModel2.class, PluginRegistryFactory.INSTANCE);
        binders.put(ConnectivityViewModel.class, ExecutorFactory.INSTANCE);

        // Built on every API level but wired to AppOpsManager only on Android 11 (API 30) and
        // newer, where setOnOpNotedCallback exists.
        final OpNotedAuditor opNotedAuditor = new OpNotedAuditor(this);

        // start the data access auditor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            OpNotedAuditor.recordAccess("starting DataAccessAuditing");
            Context appContext = opNotedAuditor.appContext;
            AppOpsManager appOpsManager = ContextCompat.getSystemService(appContext, AppOpsManager.class);
            if (appOpsManager != null) {
                // The lazily held callback is resolved with getValue() here and delivered on the
                // app's main executor; a null AppOpsManager skips registration.
                appOpsManager.setOnOpNotedCallback(appContext.getMainExecutor(),
                        (AppOpsManager.OnOpNotedCallback) opNotedAuditor.opNotedCallback.getValue());
            }
        }

        // Clear the session cookie.
        synchronized (SessionCookies.lock) {
            // Holding SessionCookies.lock serializes this removal with other code that
            // synchronizes on the same lock.
            SessionCookies.getInstance().removeSessionCookie();
        }

        Bundle app_meta_data = null;
        PackageManager pm = getPackageManager();
        try {
            // If this read fails, the static fields below keep their earlier values, null in a
            // fresh process, and the Parse settings stay null so Parse is not initialized.
            app_meta_data = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String parseUrl = null;
        String parseClientKey = null;
        String parseApplicationId = null;
        if (app_meta_data != null) {
            tordelorUrl = app_meta_data.getString("TordelorURL");
            gcmSenderId = app_meta_data.getString("GCMSenderId");
            String nativeAppSlug = app_meta_data.getString("NativeAppSlug");
            appVersionName = app_meta_data.getString("AppVersionName");
            telcharBuildIdentifier = app_meta_data.getString("TelcharBuildIdentifier");
            parseApplicationId = app_meta_data.getString("ParseApplicationId");
            parseClientKey = app_meta_data.getString("ParseClientKey");
            parseUrl = app_meta_data.getString("ParseServerUrl");
        }

        // initialize dependencies
        appDependencies = DependenciesHolder.getDependencies(this);
        activityLifecycleMonitor = ((EntryPointDependenciesImpl) appDependencies).activityMonitor();
        deviceMetadataRepository = appDependencies.deviceMetadataRepository();

        // ensure the installation id is generated
        if (deviceMetadataRepository.preferences.invoke().getString("installation_id", null) == null)
        {
            // A random UUID is written only when no installation_id exists yet, so the id stays
            // the same across launches until app data is cleared.
            String installationId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = deviceMetadataRepository.preferences.invoke().edit();
            if (installationId != null) {
                editor.putString("installation_id", installationId);
            } else {
                editor.remove("installation_id");
            }
            // apply writes to disk in the background, while the in-memory preferences see the new
            // value at once.
            editor.apply();
        }

        // ensure the session id is generated
        if (deviceMetadataRepository.preferences.invoke().getString("session_id", null) == null)
        {
            // session_id is likewise created only when absent, here through the repository's
            // saveSessionId rather than a direct edit.
            deviceMetadataRepository.saveSessionId(UUID.randomUUID().toString());
        }

        // create parse log sink
        ParseLogSink logSink;
        // The sink is created at most once per process under the LoggerHolder lock; an existing
        // one is reused.
        synchronized (LoggerHolder.INSTANCE) {
            logSink = LoggerHolder.logger;
            if (logSink == null) {
                logSink  = new ParseLogSink();
                LoggerHolder.logger = logSink;
            }
        }

        // Initialize Parse
        if (parseApplicationId == null || parseApplicationId.trim().isEmpty() || parseClientKey == null ||
                parseUrl == null || parseUrl.trim().isEmpty()) {
            // Any missing or blank application id or server URL selects FilteredLogger, but the
            // client key is only null-checked. For example, a set id and server with an empty key
            // still initialize Parse and plant FormattingLogger.
            Timber.plant(new FilteredLogger());
        } else {
            Parse.initialize(
                    new Parse.Configuration.Builder(this).applicationId(parseApplicationId).clientKey(parseClientKey).server(parseUrl).build());

            // FormattingLogger receives the same ParseLogSink created above.
            Timber.plant(
                    new FormattingLogger(this, new LoggerProvider(this), logSink));

        }

        new NetworkMonitor(this);

        // Add activity lifecycle monitor
        registerActivityLifecycleCallbacks(activityLifecycleMonitor);

        new OrientationLocker(activityLifecycleMonitor);

        ErrorLog.logger = new ErrorLogger();

        // App url, base url and application id providers for every RenviTro that is made.
        ValueProvider valueProvider = new ValueProvider(1);
        DelegatingProvider delegatingProvider = new DelegatingProvider();
        ConstantProvider constantProvider = new ConstantProvider();
        androidx.lifecycle.s_2.a = delegatingProvider;
        androidx.lifecycle.s_2.b = constantProvider;
        androidx.lifecycle.s_2.c = valueProvider;

        // initialize runs after the providers are set and before this class registers for
        // lifecycle callbacks; start comes later, after the site, Firebase and Picasso setup.
        appDependencies.initialize();

        // Registered after the lifecycle monitor, so for each activity event the monitor's
        // callback runs first.
        registerActivityLifecycleCallbacks(this);

        // Disable web contents debugging.
        try {
            // A RuntimeException from WebView here is printed and startup continues without the
            // setting.
            WebView.setWebContentsDebuggingEnabled(false);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // Cache the default WebView user agent.
        if (userAgent == null) {
            // Creating a WebView needs the main thread, which onCreate runs on, and its settings
            // report the system default user agent.
            userAgent = new WebView(this).getSettings().getUserAgentString();
        }

        SharedPreferences legacyPrefs;

        Timber.d("Checking if legacy preference migrations need to run.");

        // Mode 0 is MODE_PRIVATE; the file name depends on the AppConfig prefix, so AppConfig.init
        // must have run first.
        legacyPrefs = instance.getSharedPreferences(AppConfig.getPreferencesPrefix() + ".GlobalPrefs", 0);

        boolean migrationsPreviouslyRan = false;
        if (legacyPrefs != null) {
            migrationsPreviouslyRan = legacyPrefs.getBoolean("RanLegacyPreferenceMigrations", false);
            Timber.d(StringUtilsKt.withFlag("Load from persistent global storage: | Key: RanLegacyPreferenceMigrations | Value: ", migrationsPreviouslyRan));
        }

        // Copies LastRootServer from the legacy AppPrefs file into AppConfig once, then marks
        // RanLegacyPreferenceMigrations in GlobalPrefs so later launches skip it. If the process
        // dies between the two steps, the copy just runs again and rewrites the same value.
        if (!migrationsPreviouslyRan) {
            Timber.d("Legacy preference migrations have not run yet, running now.");

            final String LAST_ROOT_SERVER_KEY = "LastRootServer";
            legacyPrefs = instance.getSharedPreferences(AppConfig.getPreferencesPrefix() + ".AppPrefs", 0);

            // LastRootServer
            if (legacyPrefs != null && legacyPrefs.contains(LAST_ROOT_SERVER_KEY)) {
                Timber.d("Migrating '" + LAST_ROOT_SERVER_KEY + "' (" + legacyPrefs.getString(LAST_ROOT_SERVER_KEY, null) + ") to new app preferences.");
                AppConfig.saveRootServer(legacyPrefs.getString(LAST_ROOT_SERVER_KEY, null));
            }

            // restore legacy global preferences so we can save to them
            legacyPrefs = instance.getSharedPreferences(AppConfig.getPreferencesPrefix() + ".GlobalPrefs", 0);

            if (legacyPrefs != null) {
                legacyPrefs.edit().putBoolean("RanLegacyPreferenceMigrations", true).apply();

                Timber.d("Saved to persistent global storage: | Key: RanLegacyPreferenceMigrations | Value: true");
            }
        }

        // The saved root server, possibly just migrated, wins over the manifest URL; otherwise
        // getTordelorUrl supplies the trimmed TordelorURL read above. A MalformedURLException is
        // printed and startup continues.
        try{ if(AppConfig.getRootServer()!=null){ new TordelorSite(AppConfig.getRootServer()); } else { new TordelorSite(TordelorApplication.getTordelorUrl()); } }
        catch(MalformedURLException ex){ ex.printStackTrace(); }


// Initialize Firebase
        firebaseApp = FirebaseApp.initializeApp(this);
        // initializeApp returns null when no Firebase options are found in the app resources;
        // startup continues without Firebase.
        if (firebaseApp == null) {
            Timber.d("Could not initialize FirebaseApp.");
        }
        // Firebase end

        // Picasso start
        try {
            Picasso picasso = new PicassoFactory().create();
            Picasso.setSingletonInstance(picasso);
        } catch (Exception e) {
            // Picasso refuses a second singleton, for example after an earlier Picasso.get call;
            // that case is logged and the existing instance stays.
            Timber.d("Exception calling Picasso.setSingletonInstance: " + e.toString());
        }
        // Picasso end

        appDependencies.start();

        // Session start listeners
        SessionIdManager sessionIdManager = new SessionIdManager();
        // The callback receives the monitor, the session manager and the repository holding
        // session_id, and is notified when the monitor's properties change.
        activityLifecycleMonitor.addOnPropertyChangedCallback(
                new SessionIdManager$1(activityLifecycleMonitor, sessionIdManager, deviceMetadataRepository));

        CommunicateSessionRepository repo = new CommunicateSessionRepository(
                AppConfig.getPreferences(), new ValueProvider(0));

        Timber.d("end app create, site object set");
    }

    /**
     * Each callback posts only when some listener exists, so an empty list costs no message. The
     * size is checked now but the list is read when the Runnable runs, so a listener added in
     * between still gets the event.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activityListeners.size() > 0) {
            mainHandler.post(new ActivityCreatedNotifier(activity, savedInstanceState));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activityListeners.size() > 0) {
            mainHandler.post(new ActivityDestroyedNotifier(activity));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activityListeners.size() > 0) {
            mainHandler.post(new ActivityPausedNotifier(activity));
        }
    }

    /**
     * Tracks the current Activity.
     * @param activity
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        // A non-AppCompat activity is logged and leaves currentActivity pointing at the previous
        // one.
        if (activity instanceof AppCompatActivity) {
            this.currentActivity = (AppCompatActivity)activity;
        } else {
            Timber.d("Failed to set current activity, current activity is not an instance of AppCompatActivity.");
        }
        if (activityListeners.size() > 0) {
            mainHandler.post(new ActivityResumedNotifier(activity));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (activityListeners.size() > 0) {
            mainHandler.post(new ActivitySaveInstanceStateNotifier(activity, outState));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (activityListeners.size() > 0) {
            mainHandler.post(new ActivityStartedNotifier(activity));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (activityListeners.size() > 0) {
            mainHandler.post(new ActivityStoppedNotifier(activity));
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Resets image loading and drops the activity reference; Android calls onTerminate only in
        // emulated processes, not on real devices.
        ImageLoaderReset.reset(this, null);
        this.currentActivity = null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception escapes unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * The methods take no arguments, so a listener learns that some activity changed state but not
     * which one.
     */
    public interface ActivityListener {

        void onCreated();
        void onStarted();
        void onResumed();
        void onPaused();
        void onStopped();
        void onSaveInstanceState();
        void onDestroyed();
    }
}
