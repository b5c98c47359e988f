/*
 * Function type that takes fifteen message fields and returns a GetMessagesByGeofenceId. These are
 * the thirteen fields RecordInserter takes, plus beacon minor identifier and geofence id. The
 * generic parameters only label fields, because invoke fixes each concrete argument type.
 */
package functions;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.GetMessagesByGeofenceId;

import kotlin.Function;

public interface RecordQuery<Id, Type, StartTimestampSeconds, EndTimestampSeconds, ForegroundOnly, TriggerType, TriggerDistanceMeters, MinimumRecurringSeconds, Title, ImageUrl, MessageId, BeaconUuid, BeaconMajorIdentifier, BeaconMinorIdentifier, GeofenceId, R> extends Function<R> {
    GetMessagesByGeofenceId invoke(String id, Object type, Long startTimestampSeconds, Long endTimestampSeconds, Long foregroundOnly, Message.Trigger.TriggerType triggerType, Double triggerDistanceMeters, Long minimumRecurringSeconds, String title, String imageUrl, String messageId, String beaconUuid, String beaconMajorIdentifier, String beaconMinorIdentifier, String geofenceId);
}
