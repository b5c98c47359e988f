package com.welbemex.beacon;

import android.content.Context;

import ca.k0_2;

/**
 * Starts out STOPPED; ProximityPluginService sets the state when it starts and when it is
 * destroyed.
 */
public final class ProximityServiceHolder {
	public ProximityPluginService service;

	public final g9.j_2 framework;

	public ServiceState state;


	public ProximityServiceHolder(Context context) {
		s9.k_2.e(context, "context");

		// The framework holder is created only on first access.
		this.framework = k0_2.h(new FrameworkFactory(context));
		this.state = ServiceState.STOPPED;
	}
}
