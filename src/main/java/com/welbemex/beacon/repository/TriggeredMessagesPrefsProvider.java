/*
 * Acts as a no-argument function that returns the AppConfig shared preferences named
 * beacon_triggeredMessages; MessageTimestampStore uses INSTANCE as its lazy initializer, so the
 * lookup runs on first use.
 */
package com.welbemex.beacon.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import config.AppConfig;

public final class TriggeredMessagesPrefsProvider extends Lambda implements Function0 {
    public static final TriggeredMessagesPrefsProvider INSTANCE = new TriggeredMessagesPrefsProvider(0);

    public TriggeredMessagesPrefsProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return AppConfig.getSharedPreferences("beacon_triggeredMessages");
    }
}
