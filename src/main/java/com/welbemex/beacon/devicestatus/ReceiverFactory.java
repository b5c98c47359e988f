/*
 * Each call to b returns a new BluetoothStatusMonitor.StateChangedReceiver. INSTANCE is the shared
 * zero-arity instance.
 */
package com.welbemex.beacon.devicestatus;

import functions.a_2;
import s9.l_2;

public final class ReceiverFactory extends l_2 implements a_2 {
	public static final ReceiverFactory INSTANCE = new ReceiverFactory(0);

	public ReceiverFactory(int arity) {
		super(arity);
	}

	@Override
	public Object b() {
		return new BluetoothStatusMonitor.StateChangedReceiver();
	}
}
