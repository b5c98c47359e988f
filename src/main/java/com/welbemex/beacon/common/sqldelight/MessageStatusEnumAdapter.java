/*
 * Lets the message table store TriggerType values as text, through the library's ColumnAdapter
 * encode and decode pair.
 */
package com.welbemex.beacon.common.sqldelight;

import com.squareup.sqldelight.ColumnAdapter;
import com.welbemex.beacon.common.message.Message;
import kotlin.jvm.internal.Intrinsics;

/**
 * Despite its name, this adapter stores Message.Trigger.TriggerType values as their constant
 * names.
 */
public final class MessageStatusEnumAdapter implements ColumnAdapter<Enum, String> {
    @Override
    public final String encode(Enum value) {
        // A value of any other enum type fails here with a ClassCastException.
        Message.Trigger.TriggerType value2 = (Message.Trigger.TriggerType) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        return value2.name();
    }

    @Override
    public final Enum decode(String databaseValue) {
        // valueOf matches names exactly and is case-sensitive; a stored name with no matching
        // constant throws IllegalArgumentException.
        return Message.Trigger.TriggerType.valueOf(databaseValue);
    }
}
