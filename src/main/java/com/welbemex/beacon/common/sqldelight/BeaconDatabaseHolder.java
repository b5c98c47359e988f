package com.welbemex.beacon.common.sqldelight;

import com.welbemex.beacon.common.database.beacon.BeaconDatabase;
import com.squareup.sqldelight.Transacter;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.welbemex.common.database.MessageTable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds the database, its queries and the factory that creates the driver.
 */
public final class BeaconDatabaseHolder {
    /**
     * Not set by the constructor; it stays null until assigned elsewhere.
     */
    public SqlDriver driver;
    public BeaconDatabase messageQueries;
    /**
     * The factory is kept as a deferred function, so no driver is opened until it is invoked.
     */
    public final Function0 lazyDriver;

    public BeaconDatabaseHolder(Function0 driverFactory) {
        this.lazyDriver = driverFactory;
    }

    /**
     * The database, made on first use. Its queries reach the driver through this holder, so after
     * close() the next query opens the driver again from the factory.
     */
    public synchronized BeaconDatabase getDatabase() {
        if (messageQueries == null) {
            messageQueries = new BeaconDatabase(new HeldDriver(), new MessageTable.MessageTableAdapter(new MessageEnumAdapter(), new MessageStatusEnumAdapter()));
        }
        return messageQueries;
    }

    /** Closes the driver, if one is open; the database is opened again on its next use. */
    public synchronized void close() throws java.io.IOException {
        if (driver != null) {
            driver.close();
            driver = null;
        }
    }

    private synchronized SqlDriver driver() {
        if (driver == null) {
            driver = (SqlDriver) lazyDriver.invoke();
        }
        return driver;
    }

    /** Hands each call to the holder's current driver. */
    private final class HeldDriver implements SqlDriver {
        @Override
        public void close() throws java.io.IOException {
            BeaconDatabaseHolder.this.close();
        }

        @Override
        public Transacter.Transaction currentTransaction() {
            return driver().currentTransaction();
        }

        @Override
        public void execute(Integer identifier, String sql, int parameters, Function1 binders) {
            driver().execute(identifier, sql, parameters, binders);
        }

        @Override
        public SqlCursor executeQuery(Integer identifier, String sql, int parameters, Function1 binders) {
            return driver().executeQuery(identifier, sql, parameters, binders);
        }

        @Override
        public Transacter.Transaction newTransaction() {
            return driver().newTransaction();
        }
    }
}
