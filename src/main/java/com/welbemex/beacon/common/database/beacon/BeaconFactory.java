package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message2;
import com.welbemex.common.database.GetMessagesByBeaconValues;

public final class BeaconFactory extends s9.l_2 implements r9.o_2 {
  /**
   * The 22 passed to super matches the twenty-two parameters of e.
   */
  public static final BeaconFactory INSTANCE = new BeaconFactory(22);

  @Override
  public final GetMessagesByBeaconValues e(String obj, Object obj2, Long l,
      Long l2, Long l3, Message2.Trigger.TriggerType triggerType, Double d, Long l4, String obj8,
      String obj9, String obj10, String obj11, String obj12, String obj13, String obj14,
      Long obj15, Long obj16, String obj17, Long obj18, Long obj19, Double obj20,
      Double obj21) {
    Message2.MessageType messageType = (Message2.MessageType) obj2;
    // Only the last two doubles are unboxed; d stays boxed because that column may be null.
    double doubleValue = obj20.doubleValue();
    double doubleValue2 = obj21.doubleValue();
    s9.k_2.e(messageType, "type");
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
