/*
 * Returns, on each invoke, a new IntentFilter for the location providers-changed broadcast.
 * LocationStatusMonitor feeds INSTANCE to LazyKt.lazy, so the filter is built once, when
 * monitoring first starts.
 */
package com.welbemex.beacon.devicestatus;

import android.content.IntentFilter;
import android.location.LocationManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProvidersChangedFilterFactory extends Lambda implements Function0 {
    public static final ProvidersChangedFilterFactory INSTANCE = new ProvidersChangedFilterFactory(0);

    public ProvidersChangedFilterFactory(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
    }
}
