package com.welbemex.beacon.devicestatus;

import android.content.Context;

import ca.g0_2;
import ca.i1_2;
import ca.k0_2;

import com.welbemex.beacon.dependencies.ActivityLookupReference;
import com.welbemex.beacon.dependencies.ForegroundCheckReference;
import com.welbemex.beacon.dependencies.ProximityStopReference;

import s9.k_2;

/**
 * Holds the application context, its dependencies and a lazily created Bluetooth enable intent.
 */
@SuppressWarnings ({"FieldCanBeLocal", "unused",
		"WeakerAccess" // nagging about component scopes
})
public final class DeviceStatusComponents {

	public final Context appContext;
	// All device status work runs in this shared scope rather than one tied to the caller.
	public final g0_2 scope = i1_2.d;

	public final r9.a_2 provider;
	public final r9.l_2 locationProvider;
	public final r9.l_2 statusProvider;

	// Lazily created Bluetooth enable request intent
	public final g9.j_2 filterFactory = k0_2.h(BluetoothEnableIntentFactory.INSTANCE);

	// Keeping the application context rather than the one passed in avoids holding an activity or
	// service beyond its life.
	public DeviceStatusComponents(
			Context context,
			ForegroundCheckReference provider,
			ActivityLookupReference locationProvider,
			ProximityStopReference statusProvider
	) {
		k_2.e(context, "context");

		this.provider = provider;
		this.locationProvider = locationProvider;
		this.statusProvider = statusProvider;
		Context applicationContext = context.getApplicationContext();
		// Fails fast if the platform returns no application context, so appContext is never null.
		k_2.d(applicationContext, "getApplicationContext(...)");
		this.appContext = applicationContext;
	}
}
