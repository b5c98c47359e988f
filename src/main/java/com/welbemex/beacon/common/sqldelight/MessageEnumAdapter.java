package com.welbemex.beacon.common.sqldelight;

import adapter.EnumValueAdapter;
import com.welbemex.beacon.common.message.Message2;
import internal.Intrinsics;

/**
 * Maps a Message2.MessageType to and from its enum constant name for storage in a text column.
 */
public final class MessageEnumAdapter implements EnumValueAdapter {
    @Override
    public final String encode(Enum value) {
        // The cast throws ClassCastException if any other enum type is passed in.
        Message2.MessageType value2 = (Message2.MessageType) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        return value2.name();
    }

    @Override
    public final Object decode(String databaseValue) {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant, so
        // renaming a constant breaks existing rows.
        return Message2.MessageType.valueOf(databaseValue);
    }
}
