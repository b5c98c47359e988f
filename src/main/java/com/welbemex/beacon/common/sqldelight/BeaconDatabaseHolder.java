package com.welbemex.beacon.common.sqldelight;

import com.welbemex.beacon.common.database.beacon.BeaconDatabase;
import com.welbemex.beacon.dependencies.DatabaseFactory;
import functions.Function0;
import sqldriver.DatabaseDriver;

/**
 * Holds the database, its queries and the factory that creates the driver.
 */
public final class BeaconDatabaseHolder {
    /**
     * Not set by the constructor; it stays null until assigned elsewhere.
     */
    public DatabaseDriver database;
    public BeaconDatabase messageQueries;
    /**
     * The factory is kept as a deferred function, so no driver is opened until it is invoked.
     */
    public final Function0 lazyDriver;

    public BeaconDatabaseHolder(DatabaseFactory driverFactory) {
        this.lazyDriver = driverFactory;
    }
}
