package com.welbemex.beacon.devicestatus;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Holds the application context, its dependencies and a lazily created Bluetooth enable intent.
 */
@SuppressWarnings ({"FieldCanBeLocal", "unused",
		"WeakerAccess" // nagging about component scopes
})
public final class DeviceStatusComponents {

	public final Context appContext;
	// All device status work runs in this shared scope rather than one tied to the caller.
	public final CoroutineScope scope = GlobalScope.INSTANCE;

	public final Function0 provider;
	// Suspend functions: the current activity and a dialog builder on it.
	public final Function1 locationProvider;
	public final Function1 statusProvider;

	// Lazily created Bluetooth enable request intent
	public final Lazy filterFactory = LazyKt.lazy(BluetoothEnableIntentFactory.INSTANCE);

	// Keeping the application context rather than the one passed in avoids holding an activity or
	// service beyond its life.
	public DeviceStatusComponents(
			Context context,
			Function0 provider,
			Object locationProvider,
			Object statusProvider
	) {
		Intrinsics.checkNotNullParameter(context, "context");

		this.provider = provider;
		this.locationProvider = (Function1) locationProvider;
		this.statusProvider = (Function1) statusProvider;
		Context applicationContext = context.getApplicationContext();
		// Fails fast if the platform returns no application context, so appContext is never null.
		Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
		this.appContext = applicationContext;
	}
}
