package com.welbemex.beacon.devicestatus;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import functions.a_2;
import s9.l_2;

public final class BluetoothEnableIntentFactory extends l_2 implements a_2 {
	public static final BluetoothEnableIntentFactory INSTANCE = new BluetoothEnableIntentFactory(0);

	public BluetoothEnableIntentFactory(int arity) {
		super(arity);
	}

	/**
	 * A fresh intent per call, carrying only the enable-request action with no extras or
	 * component.
	 */
	@Override
	public Object b() {
		Intent intent = new Intent();
		intent.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		return intent;
	}
}
