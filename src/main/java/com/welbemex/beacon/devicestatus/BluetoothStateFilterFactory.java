/*
 * Returns, on each invoke, a new IntentFilter matching the Bluetooth adapter state-changed
 * broadcast. INSTANCE is a shared zero-argument instance, so callers need not allocate one.
 */
package com.welbemex.beacon.devicestatus;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BluetoothStateFilterFactory extends Lambda implements Function0 {
	public static final BluetoothStateFilterFactory INSTANCE = new BluetoothStateFilterFactory(0);

	public BluetoothStateFilterFactory(int arity) {
		super(arity);
	}

	@Override
	public Object invoke() {
		return new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
	}
}
