package com.welbemex.beacon.common.sqldelight;

import com.squareup.sqldelight.ColumnAdapter;
import com.welbemex.beacon.common.message.Message;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a Message.MessageType to and from its enum constant name for storage in a text column.
 */
public final class MessageEnumAdapter implements ColumnAdapter<Enum, String> {
    @Override
    public final String encode(Enum value) {
        // The cast throws ClassCastException if any other enum type is passed in.
        Message.MessageType value2 = (Message.MessageType) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        return value2.name();
    }

    @Override
    public final Enum decode(String databaseValue) {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant, so
        // renaming a constant breaks existing rows.
        return Message.MessageType.valueOf(databaseValue);
    }
}
