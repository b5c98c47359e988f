/*
 * Declares the storage operations for beacon and geofence messages. Reads return SQLDelight Query
 * objects; writes insert, link, delete or clear messages, beacons and geofences, and one operation
 * sets an update time.
 */
package com.welbemex.common.database;

import com.welbemex.beacon.common.database.beacon.BeaconQueries;
import com.welbemex.beacon.common.message.Message;
import com.squareup.sqldelight.Query;

public interface BeaconDatabase {
    Query<GetUpdateTime> getUpdateTime();

    Query<MessageTable> getAllMessages();

    void setUpdateTime(Long timestamp);

    Query observeBeacons();
    
    Query observeGeofences();
    
    /**
     * The beacons linked to the message with this id.
     */
    BeaconQueries.BeaconsByMessageIdQuery getBeaconById(String messageId);
    
    /**
     * The geofences linked to the message with this id.
     */
    BeaconQueries.GeofencesByMessageIdQuery getGeofenceById(String messageId);
    
    /**
     * Matches by beacon uuid, major and minor identifiers, plus the current time in seconds.
     */
    BeaconQueries.MessagesByBeaconValuesQuery queryBeaconMessages(String beaconUuid, Long beaconMajorIdentifier, Long beaconMinorIdentifier, Long currentTimestampSeconds);
    
    /**
     * Takes a geofence id and the current time in seconds, and returns a
     * MessagesByGeofenceIdQuery.
     */
    BeaconQueries.MessagesByGeofenceIdQuery queryMessagesByBeacon(String geofenceId, Long currentTimestampSeconds);
    
    void insertBeacon(String uuid, Long majorIdentifier, Long minorIdentifier, double latitude, double longitude);
    
    /**
     * Parameter order matches the message fields of GetMessagesByBeaconValues and
     * GetMessagesByGeofenceId; foregroundOnly is a nullable Long, not a boolean.
     */
    void insertMessage(String id, Message.MessageType type, Long startTimestampSeconds, Long endTimestampSeconds, Long foregroundOnly, Message.Trigger.TriggerType triggerType, Double triggerDistanceMeters, Long minimumRecurringSeconds, String title, String body, String link, String imageUrl, String imageDescription);
    
    void insertBeaconMessage(String messageId, String beaconUuid, Long beaconMajorIdentifier, Long beaconMinorIdentifier);
    
    void insertGeofence(String id, double latitude, double longitude, double radius);
    
    void updateGeofenceMessage(String id, String messageId);
    
    void deleteBefore(Long endTimestampSeconds);
    
    void clearBeacons();
    
    void clearGeofences();
    
    void clearMessages();
}
