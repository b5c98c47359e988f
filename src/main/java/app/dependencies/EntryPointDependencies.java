package app.dependencies;

import app.content.ContentActions;
import app.content.ContentLoader;
import app.content.ContentNavigator;
import welbemex.tordelor.logging.DeviceMetadataRepository;
import app.content.AppLinkHandler;
import app.menu.MenuComponent;
import app.viewmodel.NavigationStateViewModel;
import app.presentation.PresentationState;
import app.services.ServiceRegistry;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;
import welbemex.tordelor.logging.LoggingConfiguration;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Contract for the app-wide dependency graph; reset clears user data and initialize prepares the
 * graph before use.
 */
public interface EntryPointDependencies {
    void initialize();

    AppLinkHandler appLinkHandler();

    DeviceMetadataRepository deviceMetadataRepository();

    ActivityLifecycleMonitor activityLifecycleMonitor();

    StateFlow<Boolean> readyState();

    /**
     * Reset wipes stored state such as preferences and cookies.
     */
    void reset();

    PresentationState presentationState();

    NavigationStateViewModel navigationStateViewModel();

    ContentActions contentActions();

    ServiceRegistry serviceRegistry();

    ContentNavigator contentNavigator();

    ContentLoader contentLoader();

    LoggingConfiguration loggingConfiguration();

    MenuComponent menuComponent();

    SharedFlow eventFlow();
}
