package com.welbemex.beacon.devicestatus;

import android.content.IntentFilter;
import android.location.LocationManager;

import functions.a_2;
import s9.l_2;

public final class ProvidersChangedFilterFactory extends l_2 implements a_2 {
    public static final ProvidersChangedFilterFactory INSTANCE = new ProvidersChangedFilterFactory(0);

    public ProvidersChangedFilterFactory(int arity) {
        super(arity);
    }

    @Override
    public Object b() {
        return new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
    }
}
