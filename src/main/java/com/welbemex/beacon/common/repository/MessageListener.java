package com.welbemex.beacon.common.repository;

import com.welbemex.beacon.common.message.Message;

import java.util.ArrayList;
import java.util.Collection;

public interface MessageListener {
    /**
     * Null means no display time is set for this message.
     */
    Long getDisplayTime(Message message);

    /**
     * Receives the full current collection of beacons.
     */
    void onBeaconsChanged(Collection<Message> beacons);

    void onGeofencesChanged(ArrayList<Message> geofences);

    /** The campaign engine's name for {@link #getDisplayTime}: when the message was last shown. */
    default Long getLastTriggerTimestampSeconds(Message message) {
        return getDisplayTime(message);
    }
}
