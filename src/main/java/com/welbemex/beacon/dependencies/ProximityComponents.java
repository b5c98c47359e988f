/*
 * Contract for the proximity feature's component graph. It extends ProximityComponentProperties
 * with getters for the collaborators the feature runs on, such as campaign routing, permissions,
 * storage and task scheduling. It also adds lifecycle calls that attach the plugin service, toggle
 * the active state, open links and start or stop the feature.
 */
package com.welbemex.beacon.dependencies;

import com.welbemex.beacon.ProximityPluginService;
import com.welbemex.beacon.ProximityServiceHolder;
import com.welbemex.beacon.common.campaign.CampaignManager2;
import com.welbemex.beacon.common.campaign.CampaignMessageRouter;
import com.welbemex.beacon.common.repository.MessageRepository;
import com.welbemex.beacon.common.taskscheduling.TaskStore;
import com.welbemex.beacon.devicestatus.PlayServicesStatusPrompter;
import com.welbemex.beacon.permissions.PermissionPreferences;
import kotlin.coroutines.Continuation;
import location.LocationProvider;

public interface ProximityComponents extends ProximityComponentProperties {
    CampaignMessageRouter getCampaignManager();

    CampaignManager2 getCampaignRules();

    PlayServicesStatusPrompter getDeviceStatus();

    LocationProvider getLocationProvider();

    ProximityServiceHolder getMessageService();

    PermissionPreferences getPermissions();

    MessageRepository getRepository();

    TaskStore getTaskScheduler();

    /**
     * Suspends until an activity is shown, so callers must run it from a coroutine.
     */
    Object getActivity(Continuation continuation);

    /** The service's name for {@link #getActivity}. */
    default Object getCurrentActivity(Continuation continuation) {
        // This only forwards, so implementers supply getActivity and inherit this method.
        return getActivity(continuation);
    }

    /**
     * It takes a Continuation, so like getActivity it must be called from a coroutine.
     */
    Object initialize(Continuation continuation);

    /**
     * Gives the component the running service.
     */
    void attachService(ProximityPluginService service);

    void setActive(boolean isActive);

    void openUrl(String url);

    void start();

    void stop();
}
