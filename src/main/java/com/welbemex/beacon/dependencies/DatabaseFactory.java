/*
 * Zero-argument lambda that builds a new SqliteDriver from the component's Android context each
 * time it is invoked. It creates a default open callback, wraps the context and callback in a
 * SupportSQLiteOpenHelper configuration, and opens a framework helper from that configuration's
 * fields.
 */
package com.welbemex.beacon.dependencies;

import android.content.Context;
import com.welbemex.beacon.common.database.DatabaseDefaults;
import functions.Function0;
import internal.Intrinsics;
import internal.Lambda;
import internal.Reflection;
import sqlite.SupportSQLiteOpenHelper;
import sqliteframework.FrameworkSQLiteOpenHelper;
import sqlitedriver.SqliteDriver;

public final class DatabaseFactory extends Lambda implements Function0 {
    public final ProximityComponent component;

    public DatabaseFactory(ProximityComponent proximityComponent) {
        // super(0) declares the lambda's arity, so invoke takes no arguments.
        super(0);
        this.component = proximityComponent;
    }

    @Override
    public final Object invoke() {
        DatabaseDefaults.Companion.getClass();
        Reflection.getOrCreateKotlinClass(DatabaseDefaults.class);
		Context context = this.component.context;
        SqliteDriver.OpenCallback callback = new SqliteDriver.OpenCallback();
		// A null context fails here, before any helper is built.
		Intrinsics.checkNotNullParameter(context, "context");
		// The database name is passed as null and useNoBackupDirectory as false.
		SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, null, callback, false);
		// The helper reads each value back from the configuration, so a change made to the
		// configuration reaches the helper.
		FrameworkSQLiteOpenHelper openHelper = new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
		return new SqliteDriver(openHelper, null, 20);
    }
}
