/*
 * Turns the 22 decoded values of one row into a GetMessagesByBeaconValues and serves as the
 * factory BeaconRowMapper is built with. The first 13 arguments follow MessageTable's column
 * order. The last two are unboxed to double, so they must be non-null, and the row mapper checks
 * this before it calls.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.GetMessagesByBeaconValues;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function22;

public final class BeaconFactory extends Lambda<GetMessagesByBeaconValues> implements Function22<String, Object, Long, Long, Long, Message.Trigger.TriggerType, Double, Long, String, String, String, String, String, String, String, Long, Long, String, Long, Long, Double, Double, GetMessagesByBeaconValues> {
  /**
   * A shared, stateless instance, whose arity 22 passed to Lambda matches the number of invoke
   * parameters.
   */
  public static final BeaconFactory INSTANCE = new BeaconFactory(22);

  @Override
  public final GetMessagesByBeaconValues invoke(String obj, Object obj2, Long l,
      Long l2, Long l3, Message.Trigger.TriggerType triggerType, Double d, Long l4, String obj8,
      String obj9, String obj10, String obj11, String obj12, String obj13, String obj14,
      Long obj15, Long obj16, String obj17, Long obj18, Long obj19, Double obj20,
      Double obj21) {
    // A value that is not a MessageType fails this cast, while a null passes it and is then
    // rejected by the check below.
    Message.MessageType messageType = (Message.MessageType) obj2;
    // Unboxing throws NullPointerException if either of the last two values is null.
    double doubleValue = obj20.doubleValue();
    double doubleValue2 = obj21.doubleValue();
    Intrinsics.checkNotNullParameter(messageType, "type");
    GetMessagesByBeaconValues getMessagesByBeaconValues = new GetMessagesByBeaconValues(
        obj,
        messageType, l, l2, l3, triggerType, d, l4, obj8, obj9, obj10,
        obj11, obj12, obj13, obj14, obj15, obj16,
        obj17, obj18, obj19, doubleValue, doubleValue2);
    return getMessagesByBeaconValues;
  }

  public BeaconFactory(int i) {
    super(i);
  }
}
