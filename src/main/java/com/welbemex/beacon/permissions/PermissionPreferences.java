/*
 * Gives access to the SharedPreferences store named beacon_locationPermission, which is obtained
 * from AppConfig and created only on first use.
 */
package com.welbemex.beacon.permissions;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import config.AppConfig;

public final class PermissionPreferences {
    public static final Companion Companion = new Companion();

    public final Context appContext;

    public PermissionPreferences(Context context) {
        // Keeps the application context rather than the given one, so this object does not hold on
        // to an Activity that is passed in.
        appContext = context.getApplicationContext();
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still run the initializer
     * only once.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(PreferencesInitializer.INSTANCE);

    public final SharedPreferences getPreferences() {
        Object value = preferencesLazy.getValue();
        // Throws NullPointerException if AppConfig returned null instead of a store.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    public static final class PreferencesInitializer extends Lambda implements Function0 {
        /**
         * A single shared stateless instance. Arity 0 marks it as a function that takes no
         * arguments.
         */
        public static final PreferencesInitializer INSTANCE = new PreferencesInitializer(0);

        public PreferencesInitializer(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke() {
            return AppConfig.getSharedPreferences("beacon_locationPermission");
        }
    }

    public static final class Companion {
    }
}
