/*
 * Builds a MessageTable record from the 13 values that BeaconMessageRowMapper reads from one
 * message row, in the table's column order. It holds no state, so one shared instance of arity 13
 * serves every call.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.MessageTable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function13;

public final class BeaconMessageFactory extends Lambda<MessageTable> implements Function13<String, Object, Long, Long, Long, Message.Trigger.TriggerType, Double, Long, String, String, String, String, String, MessageTable> {
  public static final BeaconMessageFactory INSTANCE = new BeaconMessageFactory(13);

  @Override
  public final MessageTable invoke(String obj, Object obj2, Long l, Long l2, Long l3,
      Message.Trigger.TriggerType triggerType, Double d, Long l4, String obj8, String obj9,
      String obj10, String obj11, String obj12) {
    // The decoded type arrives untyped from the row mapper and must be a Message.MessageType or
    // the cast throws.
    Message.MessageType messageType = (Message.MessageType) obj2;
    // Rejects a null type, which the cast above lets through. The other arguments, nulls included,
    // are passed on unchecked.
    Intrinsics.checkNotNullParameter(messageType, "type");
    MessageTable messageTable = new MessageTable(obj, messageType, l, l2, l3,
        triggerType, d, l4, obj8, obj9, obj10, obj11, obj12);
    return messageTable;
  }

  public BeaconMessageFactory(int i) {
    super(i);
  }
}
