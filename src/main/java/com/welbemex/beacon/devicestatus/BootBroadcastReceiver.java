/*
 * A null context throws from the Kotlin null check. Otherwise the intent is ignored whatever its
 * action, and nothing changes.
 */
package com.welbemex.beacon.devicestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * BroadcastReceiver that only validates the context it receives.
 */
public final class BootBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intrinsics.checkNotNullParameter(context, "context");
	}
}
