package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message2;
import com.welbemex.common.database.MessageTableRow;

public final class BeaconMessageFactory extends s9.l_2 implements r9.e_2 {
  /**
   * The 13 passed to super matches the thirteen parameters of n.
   */
  public static final BeaconMessageFactory INSTANCE = new BeaconMessageFactory(13);

  @Override
  public final MessageTableRow n(String obj, Object obj2, Long l, Long l2, Long l3,
      Message2.Trigger.TriggerType triggerType, Double d, Long l4, String obj8, String obj9,
      String obj10, String obj11, String obj12) {
    // The decoded type arrives untyped from the row mapper and must be a Message2.MessageType or
    // the cast throws.
    Message2.MessageType messageType = (Message2.MessageType) obj2;
    s9.k_2.e(messageType, "type");
    MessageTableRow messageTableRow = new MessageTableRow(obj, messageType, l, l2, l3,
        triggerType, d, l4, obj8, obj9, obj10, obj11, obj12);
    return messageTableRow;
  }

  public BeaconMessageFactory(int i) {
    super(i);
  }
}
