/*
 * Contract for the application-wide object graph, exposing the shared monitors, view models,
 * flows, repositories and lifecycle hooks that activities and plugins use. Several accessors share
 * a return type under different names: three return ActivityLifecycleMonitor, two return
 * NavigationStateViewModel and two return AppLinkHandler. Which instances they yield is left to
 * the implementation.
 */
package app.dependencies;

import app.api.ApiSequencer;
import app.content.ConnectivityViewModel;
import app.content.ContentInitializer;
import welbemex.tordelor.logging.DeviceMetadataRepository;
import app.content.AppLinkHandler;
import app.content.Gate;
import app.viewmodel.NavigationStateViewModel;
import app.presentation.PresenterRegistry;
import app.plugin.PluginResultChannel;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.logging.LoggingConfiguration;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import renvitro.RenviTro;
import welbemex.tordelor.logging.LoggingConfig;
import kotlinx.coroutines.flow.StateFlow;

public interface EntryPointDependencies {
    void initialize();

    AppLinkHandler appLinkHandler();

    DeviceMetadataRepository deviceMetadataRepository();

    ActivityLifecycleMonitor activityLifecycleMonitor();

    /**
     * These Boolean state flows always hold a current value that late subscribers receive, unlike
     * the shared flows.
     */
    StateFlow<Boolean> readyState();

    void reset();

    PresenterRegistry presenterRegistry();

    NavigationStateViewModel navigationStateViewModel();

    AppLinkHandler tabSwitchCoordinator();

    PluginResultChannel pluginManager();

    ContentInitializer contentCoordinator();

    ConnectivityViewModel connectivityMonitor();

    LoggingConfiguration loggingConfiguration();

    NavigationStateViewModel navigationState();

    SharedFlow eventFlow();

    /** Starts what runs for the whole process once the application is set up (the app lock). */
    void start();

    void setUpAppLock();

    RenviTro currentRenviTro();

    Gate contentHandler();

    ActivityLifecycleMonitor activityMonitor();

    StateFlow<Boolean> isLoggedInState();

    void initializeSignOut();

    ApiSequencer appDataRepository();

    LoggingConfig loggingConfig();

    /**
     * Mutable, so holders can emit activity results into it as well as collect them.
     */
    MutableSharedFlow<Object> activityResultFlow();

    /** The plugin results channel, as the QR scanner names it. */
    PluginResultChannel messageBadgeStore();

    /** The activity monitor, as the proximity plugin names it. */
    ActivityLifecycleMonitor getActivityTracker();
}
