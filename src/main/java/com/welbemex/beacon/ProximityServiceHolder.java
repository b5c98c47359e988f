/*
 * Shared mutable record for the proximity service. It holds the running service, its state
 * (STOPPED until ProximityPluginService marks it running) and a lazily built AppContextHolder.
 */
package com.welbemex.beacon;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProximityServiceHolder {
	public ProximityPluginService service;

	public final Lazy framework;

	public ServiceState state;

	/** The callbacks that take the app's push notification actions (see ProximityMessageHandler). */
	public final List actionCallbacks = new CopyOnWriteArrayList();


	public ProximityServiceHolder(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		// The Context is captured now, but the AppContextHolder is created only when framework is
		// first read.
		this.framework = LazyKt.lazy(new FrameworkFactory(context));
		this.state = ServiceState.STOPPED;
	}
}
