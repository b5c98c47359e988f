/*
 * Builds, on each invoke, a new Intent carrying the Bluetooth adapter's enable request action. The
 * shared INSTANCE is passed to LazyKt.lazy, so the intent is created once, on first use.
 */
package com.welbemex.beacon.devicestatus;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BluetoothEnableIntentFactory extends Lambda implements Function0 {
	public static final BluetoothEnableIntentFactory INSTANCE = new BluetoothEnableIntentFactory(0);

	public BluetoothEnableIntentFactory(int arity) {
		super(arity);
	}

	@Override
	public Object invoke() {
		Intent intent = new Intent();
		intent.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		return intent;
	}
}
