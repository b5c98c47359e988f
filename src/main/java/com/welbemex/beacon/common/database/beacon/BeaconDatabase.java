package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.database.DatabaseDefaults;
import com.welbemex.common.database.MessageTableRow;

public final class BeaconDatabase extends w2.c_2 implements DatabaseDefaults
{
    public final MessageTableRow.Adapters schema;
    public final BeaconQueries queries;

    public BeaconDatabase(e9.c_2 driver, MessageTableRow.Adapters adapters) {
        super(driver);
        schema = adapters;
        // Queries are built after schema is set, since row mappers read adapters through this
        // database.
        queries = new BeaconQueries(this, driver);
    }

    public static final class SchemaCallback implements e9.c_2.a_2
    {
        public static final SchemaCallback INSTANCE = new SchemaCallback();

        // Upgrading past schema version 1 adds the trigger type and the beacon location columns.
        public final void a(d9.d_2 sqlExecutor, int oldVer, int newVer) {
            // Runs for any upgrade crossing version 1, so a jump from 1 straight to a later
            // version still adds the columns once.
            if (oldVer <= 1 && newVer > 1) {
                sqlExecutor.m(null, "ALTER TABLE MessageTable ADD COLUMN triggerType TEXT", null);
                sqlExecutor.m(null, "ALTER TABLE BeaconTable ADD COLUMN latitude REAL NOT NULL", null);
                sqlExecutor.m(null, "ALTER TABLE BeaconTable ADD COLUMN longitude REAL NOT NULL", null);
            }
        }
    }
}
