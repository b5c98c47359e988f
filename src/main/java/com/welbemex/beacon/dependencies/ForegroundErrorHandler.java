/*
 * Error callback for BeaconException values, bound to a ProximityServiceHolder. It may take the
 * held service out of the foreground, and it returns Unit on every path.
 */
package com.welbemex.beacon.dependencies;

import android.app.Service;
import com.welbemex.beacon.ProximityServiceHolder;
import com.welbemex.beacon.common.framework.exceptions.BeaconException;
import functions.Function1;
import internal.FunctionReferenceImpl;
import internal.Intrinsics;
import kotlin.Unit;

public final class ForegroundErrorHandler extends FunctionReferenceImpl implements Function1 {
    public ForegroundErrorHandler(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object object) {
		BeaconException error = (BeaconException) object;
		// A null error fails here, before the holder is touched.
		Intrinsics.checkNotNullParameter(error, "p0");
		ProximityServiceHolder holder = (ProximityServiceHolder) this.receiver;
		int code = error.code;
		// A 4xx error takes the service out of the foreground
		if (400 <= code && code < 500) {
			Service service = holder.service;
			// If no service is held there is nothing to stop. stopForeground(true) also removes
			// the foreground notification.
			if (service != null) {
				service.stopForeground(true);
			}
		}
		return Unit.INSTANCE;
    }
}
