package com.welbemex.beacon.framework;

import android.content.Context;

import s9.k_2;

public final class AppContextHolder {
    public final Context appContext;

    /**
     * Keeps only the application context, never the caller's own one.
     */
    public AppContextHolder(Context context) {
        k_2.e(context, "context");
        Context applicationContext = context.getApplicationContext();
        k_2.d(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }
}
