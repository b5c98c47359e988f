/*
 * Zero-argument function that builds a new AppContextHolder for the captured Context on each call;
 * ProximityServiceHolder wraps it in a lazy, so it runs there at most once.
 */
package com.welbemex.beacon;

import android.content.Context;

import com.welbemex.beacon.framework.AppContextHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FrameworkFactory extends Lambda implements Function0 {
	public final Context context;

	public FrameworkFactory(Context context) {
		super(0);
		this.context = context;
	}


	@Override
	public final Object invoke() {
		return new AppContextHolder(this.context);
	}
}
