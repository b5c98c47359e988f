/*
 * Declares a Kotlin function type that takes twenty-two message fields and returns a
 * GetMessagesByBeaconValues. The fields run from id, timing and trigger settings through beacon
 * identifiers, geofence data and coordinates. The type parameters only label those fields, because
 * invoke fixes concrete Java types for every argument.
 */
package functions;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.GetMessagesByBeaconValues;

import kotlin.Function;

public interface EntryBuilder<Id, Type, StartTimestampSeconds, EndTimestampSeconds, ForegroundOnly, TriggerType, TriggerDistanceMeters, MinimumRecurringSeconds, Title, ImageUrl, MessageId, BeaconUuid, BeaconMajorIdentifier, BeaconMinorIdentifier, GeofenceId, CreatedTimestampSeconds, UpdatedTimestampSeconds, GeofenceName, MinimumDwellSeconds, ExpirationSeconds, Latitude, Longitude, R> extends Function<R> {
    GetMessagesByBeaconValues invoke(String id, Object type, Long startTimestampSeconds, Long endTimestampSeconds, Long foregroundOnly, Message.Trigger.TriggerType triggerType, Double triggerDistanceMeters, Long minimumRecurringSeconds, String title, String imageUrl, String messageId, String beaconUuid, String beaconMajorIdentifier, String beaconMinorIdentifier, String geofenceId, Long createdTimestampSeconds, Long updatedTimestampSeconds, String geofenceName, Long minimumDwellSeconds, Long expirationSeconds, Double latitude, Double longitude);
}
