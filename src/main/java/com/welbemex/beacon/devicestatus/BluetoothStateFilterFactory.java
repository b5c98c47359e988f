package com.welbemex.beacon.devicestatus;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import functions.a_2;
import s9.l_2;

public final class BluetoothStateFilterFactory extends l_2 implements a_2 {
	public static final BluetoothStateFilterFactory INSTANCE = new BluetoothStateFilterFactory(0);

	public BluetoothStateFilterFactory(int arity) {
		super(arity);
	}

	/**
	 * Matches only adapter state-change broadcasts; each call returns a new filter.
	 */
	@Override
	public Object b() {
		return new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
	}
}
