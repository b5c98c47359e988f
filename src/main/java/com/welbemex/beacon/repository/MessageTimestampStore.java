/*
 * Records a timestamp per message id in a shared-preferences file. onGeofencesChanged writes the
 * current time from the injected source for every given message, getDisplayTime reads it back, and
 * onBeaconsChanged removes entries whose ids are absent from the new beacon messages. The
 * preferences come lazily from TriggeredMessagesPrefsProvider on the first getPreferences call,
 * and both write paths go through one batched editor each.
 */
package com.welbemex.beacon.repository;

import android.content.SharedPreferences;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.beacon.common.repository.MessageListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MessageTimestampStore implements MessageListener {
    public static final Companion Companion = new Companion();
    
    /**
     * Invoked once per onGeofencesChanged call; its result is cast to Number, so it must return a
     * numeric value.
     */
    public final Function0 timestampSource;
    
    public final Lazy<SharedPreferences> preferences$delegate;

    public MessageTimestampStore(Function0 timestampSource) {
        this.timestampSource = timestampSource;
        this.preferences$delegate = LazyKt.lazy(TriggeredMessagesPrefsProvider.INSTANCE);
    }

    @Override // com.welbemex.beacon.common.repository.MessageListener
    public final Long getDisplayTime(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // -1 marks a missing key, and any negative stored value is also reported as null. Example:
        // a stored 1500 returns 1500, and no entry returns null.
        Long l = Long.valueOf(getPreferences().getLong(message.id, -1));
        if (l.longValue() < 0) {
            return null;
        }
        return l;
    }

    @Override // com.welbemex.beacon.common.repository.MessageListener
    public final void onBeaconsChanged(Collection<Message> newMessages) {
        Intrinsics.checkNotNullParameter(newMessages, "newMessages");
        ArrayList<String> messageIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newMessages, 10));
        Iterator<Message> it = newMessages.iterator();
        while (it.hasNext()) {
            messageIds.add(it.next().id);
        }
        Map<String, ?> allPreferences = getPreferences().getAll();
        Intrinsics.checkNotNullExpressionValue(allPreferences, "getAll(...)");
        // Stored entries whose message is no longer among the new messages
        Map<String, Object> removedMessages = new LinkedHashMap<>();
        // Every stored key not in messageIds is collected for removal; stored a and b with new ids
        // b and c removes only a. An empty collection removes every entry.
        for (Map.Entry<String, ?> entry : allPreferences.entrySet()) {
            if (!messageIds.contains(entry.getKey())) {
                removedMessages.put(entry.getKey(), entry.getValue());
            }
        }
        SharedPreferences.Editor edit = getPreferences().edit();
        for (String key : removedMessages.keySet()) {
            edit.remove(key);
        }
        // apply makes the removals visible in memory at once and writes them to disk in the
        // background.
        edit.apply();
    }

    @Override // com.welbemex.beacon.common.repository.MessageListener
    public final void onGeofencesChanged(ArrayList<Message> newMessages) {
        // The time is read once, so every message in the batch gets the same value.
        long now = ((Number) this.timestampSource.invoke()).longValue();
        SharedPreferences.Editor edit = getPreferences().edit();
        for (Message message : newMessages) {
            edit.putLong(message.id, now);
        }
        edit.apply();
    }

    public final SharedPreferences getPreferences() {
        Object value = this.preferences$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }
    
    public static final class Companion {
    }
}
