package com.welbemex.beacon.dependencies;

import android.content.Context;
import com.welbemex.beacon.common.database.DatabaseDefaults;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.welbemex.beacon.common.database.beacon.BeaconDatabase;

/**
 * Builds the SQLite driver on first use.
 */
public final class DatabaseFactory extends Lambda implements Function0 {
    public final ProximityComponent component;

    public DatabaseFactory(ProximityComponent proximityComponent) {
        super(0);
        this.component = proximityComponent;
    }

    @Override
    public final Object invoke() {
        // These calls only force DatabaseDefaults to load; their results are not used.
        DatabaseDefaults.Companion.getClass();
        Reflection.getOrCreateKotlinClass(DatabaseDefaults.class);
		Context context = this.component.context;
        AndroidSqliteDriver.Callback callback = new AndroidSqliteDriver.Callback(BeaconDatabase.SchemaCallback.INSTANCE);
		Intrinsics.checkNotNullParameter(context, "context");
		// A null name opens an in-memory database that is lost when it closes. The final false
		// keeps the file out of the no-backup directory.
		SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, null, callback, false, false);
		FrameworkSQLiteOpenHelper openHelper = new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
		// The driver wraps this open helper, with its default statement cache size of 20.
		return new AndroidSqliteDriver(openHelper);
    }
}
