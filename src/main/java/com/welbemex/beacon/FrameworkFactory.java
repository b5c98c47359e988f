package com.welbemex.beacon;

import android.content.Context;

import com.welbemex.beacon.framework.AppContextHolder;

/**
 * Builds an AppContextHolder from the given context each time it is invoked.
 */
public final class FrameworkFactory extends s9.l_2 implements r9.a_2 {
	public final Context context;

	public FrameworkFactory(Context context) {
		super(0);
		this.context = context;
	}


	@Override
	public final Object b() {
		return new AppContextHolder(this.context);
	}
}
