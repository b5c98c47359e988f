package com.welbemex.beacon.devicestatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiverFactory extends Lambda implements Function0 {
	public static final ReceiverFactory INSTANCE = new ReceiverFactory(0);

	public ReceiverFactory(int arity) {
		super(arity);
	}

	/**
	 * Each call builds a new receiver, so no receiver instance is shared between registrations.
	 */
	@Override
	public Object invoke() {
		return new DeviceStatusMonitor.AdapterStateReceiver();
	}
}
