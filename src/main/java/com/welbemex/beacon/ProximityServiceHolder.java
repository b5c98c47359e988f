package com.welbemex.beacon;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts out STOPPED; ProximityPluginService sets the state when it starts and when it is
 * destroyed.
 */
public final class ProximityServiceHolder {
	public ProximityPluginService service;

	public final Lazy framework;

	public ServiceState state;


	public ProximityServiceHolder(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		// The framework holder is created only on first access.
		this.framework = LazyKt.lazy(new FrameworkFactory(context));
		this.state = ServiceState.STOPPED;
	}
}
