/*
 * Function type that takes thirteen message fields and returns a StopServiceAfterTimeout value.
 * The fields run from id and timing through trigger settings, title, image and message id, to
 * beacon UUID and major identifier. The generic parameters only label fields, because invoke fixes
 * each concrete argument type.
 */
package functions;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.StopServiceAfterTimeout;

import kotlin.Function;

public interface RecordInserter<Id, Type, StartTimestampSeconds, EndTimestampSeconds, ForegroundOnly, TriggerType, TriggerDistanceMeters, MinimumRecurringSeconds, Title, ImageUrl, MessageId, BeaconUuid, BeaconMajorIdentifier, R> extends Function<R> {
    StopServiceAfterTimeout invoke(String id, Object type, Long startTimestampSeconds, Long endTimestampSeconds, Long foregroundOnly, Message.Trigger.TriggerType triggerType, Double triggerDistanceMeters, Long minimumRecurringSeconds, String title, String imageUrl, String messageId, String beaconUuid, String beaconMajorIdentifier);
}
