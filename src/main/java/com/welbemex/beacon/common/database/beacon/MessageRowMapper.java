/*
 * Builds a GetMessagesByGeofenceId from the 15 column values of one messages-by-geofence row,
 * passing them through in order: the 13 MessageTable columns, then the link's messageId and
 * geofenceId. queryMessagesByBeacon hands the shared instance to TypedMessageRowMapper.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.GetMessagesByGeofenceId;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function15;

public final class MessageRowMapper extends Lambda<GetMessagesByGeofenceId> implements Function15<String, Object, Long, Long, Long, Message.Trigger.TriggerType, Double, Long, String, String, String, String, String, String, String, GetMessagesByGeofenceId> {
  /**
   * Arity 15 matches the number of invoke parameters.
   */
  public static final MessageRowMapper mapper = new MessageRowMapper(15);

  @Override
  public GetMessagesByGeofenceId invoke(
      String id, 
      Object type, 
      Long startTimestampSeconds, 
      Long endTimestampSeconds, 
      Long foregroundOnly, 
      Message.Trigger.TriggerType triggerType, 
      Double triggerDistanceMeters, 
      Long minimumRecurringSeconds, 
      String title, 
      String body, 
      String link, 
      String imageUrl, 
      String imageDescription, 
      String messageId, 
      String geofenceId) {
    // The type arrives as an Object and is cast to MessageType; any other value throws
    // ClassCastException.
    Message.MessageType messageType = (Message.MessageType) type;
    return new GetMessagesByGeofenceId(
        id, 
        messageType, 
        startTimestampSeconds, 
        endTimestampSeconds, 
        foregroundOnly, 
        triggerType, 
        triggerDistanceMeters, 
        minimumRecurringSeconds, 
        title, 
        body, 
        link, 
        imageUrl, 
        imageDescription, 
        messageId, 
        geofenceId);
  }

  public MessageRowMapper(int arity) {
    super(arity);
  }
}
