/*
 * Two trigger checks for a Message: whether it may fire given the app's foreground state, and
 * whether a repeat is still inside its minimum recurrence window. Both take callbacks, so
 * foreground state and last-trigger times are read only when needed.
 */
package com.welbemex.beacon.common.campaign;

import com.welbemex.beacon.common.message.Message;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CampaignTriggers {
    public static final boolean isAllowedWhileForeground(Message message, Function0 isAppRunningInForeground) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(isAppRunningInForeground, "isAppRunningInForeground");
        // Foreground-only triggers pass only when the supplier says the app is in front; others
        // pass without calling it.
        return !message.trigger.isForegroundOnly || ((Boolean) isAppRunningInForeground.invoke()).booleanValue();
    }

    public static final boolean isWithinCooldown(Message message, long nowSeconds, Function1 getLastTriggerTimestampSeconds) {
        Intrinsics.checkNotNullParameter(getLastTriggerTimestampSeconds, "getLastTriggerTimestampSeconds");
        Long recurringSeconds = message.trigger.minimumRecurringSeconds;
        if (recurringSeconds == null) {
            return false;
        }
        Long lastTriggerSeconds = (Long) getLastTriggerTimestampSeconds.invoke(message);
        if (lastTriggerSeconds != null) {
            long elapsedSeconds = nowSeconds - lastTriggerSeconds.longValue();
            Long recurringSeconds2 = message.trigger.minimumRecurringSeconds;
            // A recurrence of -1 blocks every repeat trigger
            if ((recurringSeconds2 != null && recurringSeconds2.longValue() == -1) || recurringSeconds.longValue() > elapsedSeconds) {
                return true;
            }
        }
        return false;
    }
}
