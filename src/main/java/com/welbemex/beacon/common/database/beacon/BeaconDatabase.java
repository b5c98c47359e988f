/*
 * Sets up the local store for messages, beacons, geofences, the links between them and an update
 * time. The constructor gives the driver to the transaction base, keeps the column adapter set and
 * builds the query object from itself and the same driver. The nested schema object either creates
 * all six tables from scratch or, for a database at version 1, rebuilds the message table and
 * widens the beacon table to reach version 2. Row mappers in this package get the type adapters
 * through the query object's database reference when they decode rows.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.database.DatabaseDefaults;
import com.welbemex.common.database.MessageTable;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;

public final class BeaconDatabase extends TransacterImpl implements DatabaseDefaults
{
    /** The schema that creates (and migrates) the tables, as generated databases name it. */
    public static final SqlDriver.Schema Schema = SchemaCallback.INSTANCE;

    /**
     * Holds the adapter set. Row mappers read messageTypeAdapter and triggerTypeAdapter from it to
     * decode MessageTable's type and triggerType text columns.
     */
    public final MessageTable.MessageTableAdapter schema;
    public final BeaconQueries queries;

    public BeaconDatabase(SqlDriver driver, MessageTable.MessageTableAdapter adapters) {
        super(driver);
        // The adapters are stored before the query object is built, so they are in place by the
        // time this instance is handed on.
        schema = adapters;
        queries = new BeaconQueries(this, driver);
    }

    /** The composition root's name for {@link #queries}. */
    public BeaconQueries getBeaconQueries() {
        return queries;
    }

    public static final class SchemaCallback implements SqlDriver.Schema
    {
        /**
         * Stateless, so one shared instance serves as the Schema constant above.
         */
        public static final SchemaCallback INSTANCE = new SchemaCallback();

        // Version 2 is the layout after the migration below; the row mappers read SELECT * by
        // column index, so the column order here is fixed.
        @Override
        public int getVersion() {
            return 2;
        }

        @Override
        public void create(SqlDriver driver) {
            // Positions 0 to 12 here (id first, triggerType at 5, imageDescription at 12) are the
            // indices the message row mappers read. Of the text columns, only id, type and title
            // are NOT NULL.
            driver.execute(null, "CREATE TABLE MessageTable (id TEXT NOT NULL PRIMARY KEY, type TEXT NOT NULL, startTimestampSeconds INTEGER, endTimestampSeconds INTEGER, foregroundOnly INTEGER, triggerType TEXT, triggerDistanceMeters REAL, minimumRecurringSeconds INTEGER, title TEXT NOT NULL, body TEXT, link TEXT, imageUrl TEXT, imageDescription TEXT)", 0, null);
            // Latitude and longitude are required, and uniqueness covers the uuid together with
            // both identifiers.
            driver.execute(null, "CREATE TABLE BeaconTable (uuid TEXT NOT NULL, majorIdentifier INTEGER, minorIdentifier INTEGER, latitude REAL NOT NULL, longitude REAL NOT NULL, UNIQUE (uuid, majorIdentifier, minorIdentifier))", 0, null);
            driver.execute(null, "CREATE TABLE GeofenceTable (id TEXT NOT NULL PRIMARY KEY, latitude REAL NOT NULL, longitude REAL NOT NULL, radius REAL NOT NULL)", 0, null);
            // Links a message to a beacon by the same three-part key that BeaconTable uses.
            driver.execute(null, "CREATE TABLE MessageBeaconTable (messageId TEXT NOT NULL, beaconUuid TEXT NOT NULL, beaconMajorIdentifier INTEGER, beaconMinorIdentifier INTEGER, UNIQUE (messageId, beaconUuid, beaconMajorIdentifier, beaconMinorIdentifier))", 0, null);
            driver.execute(null, "CREATE TABLE MessageGeofenceTable (messageId TEXT NOT NULL, geofenceId TEXT NOT NULL, UNIQUE (messageId, geofenceId))", 0, null);
            driver.execute(null, "CREATE TABLE UpdateTime (id INTEGER NOT NULL PRIMARY KEY, timestampSeconds INTEGER)", 0, null);
        }

        // Upgrading past schema version 1 adds the trigger type and the beacon location columns.
        @Override
        public final void migrate(SqlDriver sqlExecutor, int oldVer, int newVer) {
            // Runs only when going from version 1 or lower to a version above 1. For example, 1 to
            // 2 runs every step below, while 2 to 3 runs none of them.
            if (oldVer <= 1 && newVer > 1) {
                // The table is rebuilt instead of altered because ADD COLUMN would append
                // triggerType after imageDescription, whereas the mappers expect it at index 5.
                sqlExecutor.execute(null, "CREATE TABLE MessageTable_new (id TEXT NOT NULL PRIMARY KEY, type TEXT NOT NULL, startTimestampSeconds INTEGER, endTimestampSeconds INTEGER, foregroundOnly INTEGER, triggerType TEXT, triggerDistanceMeters REAL, minimumRecurringSeconds INTEGER, title TEXT NOT NULL, body TEXT, link TEXT, imageUrl TEXT, imageDescription TEXT)", 0, null);
                // triggerType is left out of the copy, so every migrated message has NULL there,
                // and the mappers turn that into a null trigger type.
                sqlExecutor.execute(null, "INSERT INTO MessageTable_new (id, type, startTimestampSeconds, endTimestampSeconds, foregroundOnly, triggerDistanceMeters, minimumRecurringSeconds, title, body, link, imageUrl, imageDescription) SELECT id, type, startTimestampSeconds, endTimestampSeconds, foregroundOnly, triggerDistanceMeters, minimumRecurringSeconds, title, body, link, imageUrl, imageDescription FROM MessageTable", 0, null);
                // The old table is dropped only after its rows are copied, and the new table then
                // takes its name.
                sqlExecutor.execute(null, "DROP TABLE MessageTable", 0, null);
                sqlExecutor.execute(null, "ALTER TABLE MessageTable_new RENAME TO MessageTable", 0, null);
                // A NOT NULL column added to existing rows needs a default, so beacons from
                // version 1 get latitude and longitude 0.
                sqlExecutor.execute(null, "ALTER TABLE BeaconTable ADD COLUMN latitude REAL NOT NULL DEFAULT 0", 0, null);
                sqlExecutor.execute(null, "ALTER TABLE BeaconTable ADD COLUMN longitude REAL NOT NULL DEFAULT 0", 0, null);
            }
        }
    }
}
