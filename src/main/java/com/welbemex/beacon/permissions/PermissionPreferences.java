package com.welbemex.beacon.permissions;

import android.content.Context;
import android.content.SharedPreferences;

import ca.k0_2;

import g9.j_2;

import s9.k_2;
import s9.l_2;

public final class PermissionPreferences {
    public static final Companion Companion = new Companion();

    public final Context appContext;

    public PermissionPreferences(Context context) {
        // The application context is kept rather than the passed one, so holding this object does
        // not keep an activity alive.
        appContext = context.getApplicationContext();
    }

    /**
     * The preferences are created on first access, not at construction, and the same instance is
     * returned afterwards.
     */
    public final j_2 preferencesLazy = k0_2.h(PreferencesInitializer.INSTANCE);

    public final SharedPreferences getPreferences() {
        Object value = preferencesLazy.getValue();
        k_2.d(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    public static final class PreferencesInitializer extends l_2 implements r9.a_2 {
        public static final PreferencesInitializer INSTANCE = new PreferencesInitializer(0);

        public PreferencesInitializer(int arity) {
            super(arity);
        }

        @Override
        public final Object b() {
            // Every instance shares the single preferences store named here.
            return ra.b_2.j("beacon_locationPermission");
        }
    }

    public static final class Companion {
    }
}
