package com.welbemex.beacon.common.sqldelight;

import com.welbemex.beacon.common.database.beacon.BeaconDatabase;
import com.squareup.sqldelight.db.SqlDriver;
import kotlin.jvm.functions.Function0;

/**
 * Holds the database, its queries and the factory that creates the driver.
 */
public final class BeaconDatabaseHolder {
    /**
     * Not set by the constructor; it stays null until assigned elsewhere.
     */
    public SqlDriver database;
    public BeaconDatabase messageQueries;
    /**
     * The factory is kept as a deferred function, so no driver is opened until it is invoked.
     */
    public final Function0 lazyDriver;

    public BeaconDatabaseHolder(Function0 driverFactory) {
        this.lazyDriver = driverFactory;
    }
}
