package com.welbemex.beacon.common.sqldelight;

import adapter.EnumValueAdapter;
import com.welbemex.beacon.common.message.Message2;
import internal.Intrinsics;

/**
 * Despite its name, this adapter stores Message2.Trigger.TriggerType values as their constant
 * names.
 */
public final class MessageStatusEnumAdapter implements EnumValueAdapter {
    @Override
    public final String encode(Enum value) {
        // Any other enum type fails this cast with ClassCastException.
        Message2.Trigger.TriggerType value2 = (Message2.Trigger.TriggerType) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        return value2.name();
    }

    @Override
    public final Object decode(String databaseValue) {
        // A stored name that no longer matches a TriggerType constant makes valueOf throw
        // IllegalArgumentException.
        return Message2.Trigger.TriggerType.valueOf(databaseValue);
    }
}
