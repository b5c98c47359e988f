/*
 * Runs the campaign SQL: reads that map cursor rows through mapper objects, and writes that bind
 * parameters and then wake live queries. Each kind of live query registers in one of nine
 * copy-on-write listener lists. After a write, notifyQueries gets a function that joins the lists
 * whose results that write can change, reached through database.queries. Reads that take
 * parameters are inner query classes that keep their arguments and bind them each time execute
 * runs, so a re-run after a notification repeats the same lookup. The integer given with each
 * statement is its identifier for the driver, and the count after the SQL must equal its
 * placeholders.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.BeaconTableRow;
import com.welbemex.common.database.GeofenceTableRow;
import com.welbemex.common.database.GetMessagesByBeaconValues;
import com.welbemex.common.database.GetMessagesByGeofenceId;
import com.welbemex.common.database.GetUpdateTime;
import com.welbemex.common.database.MessageTable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.QueryKt;
import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BeaconQueries extends TransacterImpl implements com.welbemex.common.database.BeaconDatabase {
  /**
   * The notification functions read the listener lists through database.queries, and
   * MessageInsertParams reaches the schema's column adapters through this reference.
   */
  public final BeaconDatabase database;

  public final SqlDriver driver;

  /**
   * Copy-on-write lists give each iteration a snapshot, so a query can register or unregister
   * while a notification walks the list.
   */
  public final CopyOnWriteArrayList updateTimeListeners;

  public final CopyOnWriteArrayList messageTableListeners;

  public final CopyOnWriteArrayList allMessagesListeners;

  public final CopyOnWriteArrayList beaconTableListeners;

  public final CopyOnWriteArrayList geofenceTableListeners;

  public final CopyOnWriteArrayList beaconsByMessageListeners;

  public final CopyOnWriteArrayList geofencesByMessageListeners;

  public final CopyOnWriteArrayList messageBeaconTableListeners;

  public final CopyOnWriteArrayList messagesByGeofenceListeners;

  public BeaconQueries(
    BeaconDatabase database,
    SqlDriver driver
  ) {
    super(driver);
    this.database = database;
    this.driver = driver;
    this.updateTimeListeners = new CopyOnWriteArrayList();
    this.messageTableListeners = new CopyOnWriteArrayList();
    this.allMessagesListeners = new CopyOnWriteArrayList();
    this.beaconTableListeners = new CopyOnWriteArrayList();
    this.geofenceTableListeners = new CopyOnWriteArrayList();
    this.beaconsByMessageListeners = new CopyOnWriteArrayList();
    this.geofencesByMessageListeners = new CopyOnWriteArrayList();
    this.messageBeaconTableListeners = new CopyOnWriteArrayList();
    this.messagesByGeofenceListeners = new CopyOnWriteArrayList();
  }

  @Override
  public Query<GetUpdateTime> getUpdateTime() {
    BeaconIdFactory mapper = BeaconIdFactory.INSTANCE;
    // setUpdateTime always writes key 1, so this reads that single slot; UpdateTimeCursorMapper
    // takes column 0 as the timestamp.
    return QueryKt.Query(1930000068, updateTimeListeners, driver, "Campaign.sq", "getUpdateTime", "SELECT UpdateTime.timestampSeconds FROM UpdateTime WHERE id = 1", new UpdateTimeCursorMapper(mapper));
  }

  @Override
  public Query<MessageTable> getAllMessages() {
    BeaconMessageFactory mapper = BeaconMessageFactory.INSTANCE;
    // Registers in allMessagesListeners, which insertMessage, clearMessages and deleteBefore
    // notify.
    return QueryKt.Query(-3859393, allMessagesListeners, driver, "Campaign.sq", "getAllMessages", "SELECT * FROM MessageTable", new BeaconMessageRowMapper(mapper, this));
  }

  @Override
  public BeaconsByMessageIdQuery getBeaconById(String messageId) {
    RegionFactory mapper = RegionFactory.INSTANCE;
    // Returns a query object, not rows; its SQL runs only when the query executes, and messageId
    // is bound at that point.
    return new BeaconsByMessageIdQuery(messageId, new RegionRowMapper(mapper));
  }

  @Override
  public GeofencesByMessageIdQuery getGeofenceById(String messageId) {
    PointFactory mapper = PointFactory.INSTANCE;
    // Like getBeaconById, but the query joins MessageGeofenceTable and rows are mapped by
    // PointRowMapper.
    return new GeofencesByMessageIdQuery(messageId, new PointRowMapper(mapper));
  }

  @Override
  public void insertMessage(String id, Message.MessageType type,
      Long startTimestampSeconds, Long endTimestampSeconds,
      Long foregroundOnly, Message.Trigger.TriggerType triggerType,
      Double triggerDistanceMeters, Long minimumRecurringSeconds,
      String title, String body, String link,
      String imageUrl, String imageDescription) {
    // Plain INSERT, while the other writes below use INSERT OR REPLACE. The 13 placeholders are
    // filled in column order by MessageInsertParams, which also encodes the two enum columns.
    driver.execute(1007776654, """
        INSERT INTO MessageTable (id, type, startTimestampSeconds, endTimestampSeconds, foregroundOnly,
                triggerType, triggerDistanceMeters, minimumRecurringSeconds, title, body, link, imageUrl,
                imageDescription)
            VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 13, new MessageInsertParams(id, this, type, startTimestampSeconds, endTimestampSeconds, foregroundOnly, triggerType, triggerDistanceMeters, minimumRecurringSeconds, title, body, link, imageUrl, imageDescription));
    // A message row feeds the message table, messages-by-beacon, all-messages and
    // messages-by-geofence queries, so all four lists are notified.
    notifyQueries(1007776654, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = (ArrayList) CollectionsKt.plus(queries.messageTableListeners, messagesByBeacon);
        BeaconDatabase beaconDatabase = database;
        ArrayList list1 = (ArrayList) CollectionsKt.plus(beaconDatabase.queries.allMessagesListeners, list);
        return (ArrayList) CollectionsKt.plus(beaconDatabase.queries.messagesByGeofenceListeners, list1);
      }
    });
  }

  @Override
  public void insertBeacon(String uuid, Long majorIdentifier,
      Long minorIdentifier, double latitude, double longitude) {
    // OR REPLACE overwrites an existing row with the same unique key instead of failing.
    driver.execute(1795247069, """
        INSERT OR REPLACE INTO BeaconTable (uuid, majorIdentifier, minorIdentifier, latitude, longitude) VALUES (?, ?, ?, ?, ?)""", 5, new BeaconInsertParams(uuid, majorIdentifier, minorIdentifier, latitude, longitude));
    // Beacon rows are read by observeBeacons and by both joins through MessageBeaconTable, so all
    // three of their lists are notified.
    notifyQueries(1795247069, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = (ArrayList) CollectionsKt.plus(queries.beaconsByMessageListeners, messagesByBeacon);
        return (ArrayList) CollectionsKt.plus(database.queries.beaconTableListeners, list);
      }
    });
  }

  @Override
  public void updateGeofenceMessage(String messageId, String geofenceId) {
    // Inserts a message-to-geofence link, replacing any row with the same unique key.
    driver.execute(140752174, """
        INSERT OR REPLACE INTO MessageGeofenceTable (messageId, geofenceId) VALUES (?, ?)""", 2, new MessageGeofenceInsertParams(messageId, geofenceId));
    // Only the two joins through MessageGeofenceTable read this table, so only their lists are
    // notified.
    notifyQueries(140752174, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList geofencesByMessage = queries.geofencesByMessageListeners;
        return (ArrayList) CollectionsKt.plus(queries.messagesByGeofenceListeners, geofencesByMessage);
      }
    });
  }

  @Override
  public void insertGeofence(String id, double latitude, double
      longitude, double radius) {
    driver.execute(-817018663, """
        INSERT OR REPLACE INTO GeofenceTable (id, latitude, longitude, radius) VALUES (?, ?, ?, ?)""", 4, new GeofenceInsertParams(id, latitude, longitude, radius));
    // Geofence rows reach observeGeofences directly and reach geofences-by-message through its
    // join.
    notifyQueries(-817018663, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList geofenceTable = queries.geofenceTableListeners;
        return (ArrayList) CollectionsKt.plus(queries.geofencesByMessageListeners, geofenceTable);
      }
    });
  }

  @Override
  public void insertBeaconMessage(String messageId, String beaconUuid,
      Long majorIdentifier, Long minorIdentifier) {
    driver.execute(1711327602, """
        INSERT OR REPLACE
            INTO MessageBeaconTable (messageId, beaconUuid, beaconMajorIdentifier, beaconMinorIdentifier)
            VALUES (?, ?, ?, ?)""", 4, new MessageBeaconInsertParams(messageId, beaconUuid, majorIdentifier, minorIdentifier));
    // A new link can change both joins through MessageBeaconTable, in the beacon-by-message and
    // message-by-beacon directions.
    notifyQueries(1711327602, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        return (ArrayList) CollectionsKt.plus(queries.beaconsByMessageListeners, messagesByBeacon);
      }
    });
  }

  @Override
  public void clearBeacons() {
    // The statement has no placeholders, so the count is 0 and no binder is passed.
    driver.execute(-869908726, "DELETE FROM BeaconTable", 0, null);
    notifyQueries(-869908726, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = (ArrayList) CollectionsKt.plus(queries.beaconsByMessageListeners, messagesByBeacon);
        return (ArrayList) CollectionsKt.plus(database.queries.beaconTableListeners, list);
      }
    });
  }

  @Override
  public void clearGeofences() {
    // Clearing geofences also notifies messages-by-geofence, which insertGeofence does not.
    driver.execute(705789070, "DELETE FROM GeofenceTable", 0, null);
    notifyQueries(705789070, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList geofenceTable = queries.geofenceTableListeners;
        ArrayList list = (ArrayList) CollectionsKt.plus(queries.geofencesByMessageListeners, geofenceTable);
        return (ArrayList) CollectionsKt.plus(database.queries.messagesByGeofenceListeners, list);
      }
    });
  }

  @Override
  public void clearMessages() {
    driver.execute(1323354705, "DELETE FROM MessageTable", 0, null);
    // Clearing messages wakes every list whose query reads MessageTable or joins through it, in
    // both the beacon and the geofence direction.
    notifyQueries(1323354705, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = (ArrayList) CollectionsKt.plus(queries.beaconsByMessageListeners, messagesByBeacon);
        BeaconDatabase beaconDatabase = database;
        ArrayList list1 = (ArrayList) CollectionsKt.plus(beaconDatabase.queries.messageTableListeners, list);
        BeaconQueries databaseQueries = beaconDatabase.queries;
        ArrayList list2 = (ArrayList) CollectionsKt.plus(databaseQueries.geofencesByMessageListeners, list1);
        ArrayList list3 = (ArrayList) CollectionsKt.plus(databaseQueries.allMessagesListeners, list2);
        return (ArrayList) CollectionsKt.plus(databaseQueries.messagesByGeofenceListeners, list3);
      }
    });
  }

  @Override
  public void setUpdateTime(Long timestamp) {
    // The fixed key 1 with OR REPLACE keeps a single update-time row, which getUpdateTime reads
    // back.
    driver.execute(-1590836016, """
        INSERT OR REPLACE INTO UpdateTime VALUES (1, ?)""", 1, new UpdateTimeParams(timestamp));
    // Only getUpdateTime reads this table, so only its list is notified.
    notifyQueries(-1590836016, new Function0() {
      @Override
      public Object invoke() {
        return database.queries.updateTimeListeners;
      }
    });
  }

  @Override
  public MessagesByBeaconValuesQuery queryBeaconMessages(String uuid,
      Long majorIdentifier, Long minorIdentifier, Long timestamp) {
    BeaconFactory mapper = BeaconFactory.INSTANCE;
    // The arguments are stored on the query and bound on each execution; the mapper is given this
    // instance along with the factory.
    return new MessagesByBeaconValuesQuery(uuid, majorIdentifier, minorIdentifier, timestamp, new BeaconRowMapper(mapper, this));
  }

  @Override
  public MessagesByGeofenceIdQuery queryMessagesByBeacon(String geofenceId,
      Long timestamp) {
    MessageRowMapper mapper = MessageRowMapper.mapper;
    // Returns messages linked to the given geofence id; a null timestamp turns off the time window
    // filter.
    return new MessagesByGeofenceIdQuery(geofenceId, timestamp, new TypedMessageRowMapper(mapper, this));
  }

  @Override
  public Query observeBeacons() {
    // A live query over the whole table; insertBeacon and clearBeacons notify it through
    // beaconTableListeners.
    return QueryKt.Query(-508867597, beaconTableListeners, driver, "Campaign.sq", "observeBeacons", "SELECT * FROM BeaconTable", new RegionRowMapper(RegionFactory.INSTANCE));
  }

  @Override
  public Query observeGeofences() {
    // A live query over the whole table; insertGeofence and clearGeofences notify it through
    // geofenceTableListeners.
    return QueryKt.Query(-226036937, geofenceTableListeners, driver, "Campaign.sq", "observeGeofences", "SELECT * FROM GeofenceTable", new PointRowMapper(PointFactory.INSTANCE));
  }

  /**
   * Rows whose endTimestampSeconds is NULL are never deleted, because NULL < ? is not true. For
   * example, binding 1000 removes a message ending at 999 but keeps one ending at 1000.
   */
  @Override
  public void deleteBefore(final Long endTimestampSeconds) {
    // Messages whose window ended before the given time are removed; the time is bound as a
    // parameter.
    driver.execute(-1260944118, "DELETE FROM MessageTable WHERE endTimestampSeconds < ?", 1, new Function1() {
      @Override
      public Object invoke(Object p1) {
        ((SqlPreparedStatement) p1).bindLong(1, endTimestampSeconds);
        return Unit.INSTANCE;
      }
    });
    // Removing messages changes the message table, all-messages, messages-by-beacon and
    // messages-by-geofence results, so those four lists are notified.
    notifyQueries(-1260944118, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        ArrayList list = (ArrayList) CollectionsKt.plus(queries.messageTableListeners, queries.messageBeaconTableListeners);
        ArrayList list1 = (ArrayList) CollectionsKt.plus(queries.allMessagesListeners, list);
        return CollectionsKt.plus(queries.messagesByGeofenceListeners, list1);
      }
    });
  }

  /**
   * Lists the beacons linked to a message. The join matches uuid, major and minor together, so a
   * link row must carry all three of a beacon's values. It registers in beaconsByMessageListeners
   * and re-runs after beacon or beacon-link writes.
   */
  public final class BeaconsByMessageIdQuery extends Query<BeaconTableRow> {
    public final String messageId;

    public BeaconsByMessageIdQuery(String messageId,
        RegionRowMapper mapper) {
      super(BeaconQueries.this.beaconsByMessageListeners, mapper);
      this.messageId = messageId;
    }

    @Override
    public SqlCursor execute() {
      // One placeholder: the stored messageId, bound again on every execution.
      return driver.executeQuery(-1183173046, """
          SELECT uuid, majorIdentifier, minorIdentifier, latitude, longitude FROM BeaconTable
              INNER JOIN MessageBeaconTable ON BeaconTable.uuid = MessageBeaconTable.beaconUuid
                  AND BeaconTable.majorIdentifier = MessageBeaconTable.beaconMajorIdentifier
                  AND BeaconTable.minorIdentifier = MessageBeaconTable.beaconMinorIdentifier
              WHERE MessageBeaconTable.messageId = ?""", 1, new Function1() {
        @Override
        public Object invoke(Object p1) {
          SqlPreparedStatement statement = (SqlPreparedStatement) p1;
          statement.bindString(1, messageId);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public String toString() {
      return "Campaign.sq:getBeaconsByMessageId";
    }
  }

  /**
   * Lists the geofences linked to a message, matching GeofenceTable.id to the link's geofenceId.
   * It registers in geofencesByMessageListeners and re-runs after geofence or geofence-link
   * writes.
   */
  public final class GeofencesByMessageIdQuery extends Query<GeofenceTableRow> {
    public final String messageId;

    public GeofencesByMessageIdQuery(String messageId,
        PointRowMapper mapper) {
      super(BeaconQueries.this.geofencesByMessageListeners, mapper);
      this.messageId = messageId;
    }

    @Override
    public SqlCursor execute() {
      // One placeholder: the stored messageId, bound again on every execution.
      return driver.executeQuery(-939028474, """
          SELECT id, latitude, longitude, radius FROM GeofenceTable
              INNER JOIN MessageGeofenceTable ON GeofenceTable.id = MessageGeofenceTable.geofenceId
              WHERE MessageGeofenceTable.messageId = ?""", 1, new Function1() {
        @Override
        public Object invoke(Object p1) {
          SqlPreparedStatement statement = (SqlPreparedStatement) p1;
          statement.bindString(1, messageId);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public String toString() {
      return "Campaign.sq:getGeofencesByMessageId";
    }
  }

  /**
   * Looks up the messages linked to one beacon triple, optionally limited to those active at a
   * timestamp. GROUP BY MessageTable.id returns each message once even when several join rows
   * match it.
   */
  public final class MessagesByBeaconValuesQuery extends Query<GetMessagesByBeaconValues> {
    public final String uuid;

    public final Long majorIdentifier;

    public final Long minorIdentifier;

    public final Long timestamp;

    public MessagesByBeaconValuesQuery(String uuid, Long majorIdentifier,
        Long minorIdentifier, Long timestamp,
        BeaconRowMapper mapper) {
      super(BeaconQueries.this.messageBeaconTableListeners, mapper);
      this.uuid = uuid;
      this.majorIdentifier = majorIdentifier;
      this.minorIdentifier = minorIdentifier;
      this.timestamp = timestamp;
    }

    /**
     * The identifier is null because the SQL text changes with the IS/= choice, so no single
     * statement key fits every call.
     */
    @Override
    public SqlCursor execute() {
      // A NULL identifier only matches with IS, so the operator depends on the value
      return driver.executeQuery(null, StringsKt.trimMargin("\n    |SELECT * FROM MessageTable\n    |    INNER JOIN MessageBeaconTable ON MessageTable.id = MessageBeaconTable.messageId\n    |    INNER JOIN BeaconTable ON MessageBeaconTable.beaconUuid = BeaconTable.uuid\n    |        AND MessageBeaconTable.beaconMajorIdentifier = BeaconTable.majorIdentifier\n    |        AND MessageBeaconTable.beaconMinorIdentifier = BeaconTable.minorIdentifier\n    |    WHERE BeaconTable.uuid = ? AND BeaconTable.majorIdentifier " + (majorIdentifier == null ? "IS" : "=") + " ? AND BeaconTable.minorIdentifier " + (minorIdentifier == null ? "IS" : "=") + " ?\n    |            AND (\n    |                -- ?4 is timestamp, so if it's not null, compare to startTimestampSeconds and endTimestampSeconds\n    |                ? IS NULL OR (\n    |                    (MessageTable.startTimestampSeconds IS NULL OR MessageTable.startTimestampSeconds <= ?)\n    |                    AND (MessageTable.endTimestampSeconds IS NULL OR MessageTable.endTimestampSeconds > ?)\n    |                )\n    |            )\n    |    GROUP BY MessageTable.id\n    ", "|"), 6, new Function1() {
        @Override
        public Object invoke(Object p1) {
          SqlPreparedStatement statement = (SqlPreparedStatement) p1;
          statement.bindString(1, uuid);
          // When major is null the SQL reads IS ?, so binding NULL matches rows whose
          // majorIdentifier is NULL; with a value such as 7 it reads = 7. The minor identifier
          // works the same way.
          statement.bindLong(2, majorIdentifier);
          statement.bindLong(3, minorIdentifier);
          // The same timestamp fills placeholders 4 to 6: the IS NULL switch, the start bound and
          // the end bound. With 1000, a message starting at 900 and ending at 1500 is kept, start
          // and end both NULL is kept, and ending at 1000 is dropped because the end must be
          // greater.
          Long time = timestamp;
          statement.bindLong(4, time);
          statement.bindLong(5, time);
          statement.bindLong(6, time);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public String toString() {
      return "Campaign.sq:getMessagesByBeaconValues";
    }
  }

  /**
   * Looks up the messages linked to one geofence, optionally limited to those active at a
   * timestamp. GROUP BY MessageTable.id returns each message once, and the query registers in
   * messagesByGeofenceListeners.
   */
  public final class MessagesByGeofenceIdQuery extends Query<GetMessagesByGeofenceId> {
    public final String geofenceId;

    public final Long timestamp;

    public MessagesByGeofenceIdQuery(String geofenceId, Long timestamp,
        TypedMessageRowMapper mapper) {
      super(BeaconQueries.this.messagesByGeofenceListeners, mapper);
      this.geofenceId = geofenceId;
      this.timestamp = timestamp;
    }

    @Override
    public SqlCursor execute() {
      return driver.executeQuery(813255148, """
          SELECT * FROM MessageTable
              INNER JOIN MessageGeofenceTable ON MessageTable.id = MessageGeofenceTable.messageId
              WHERE MessageGeofenceTable.geofenceId = ?
                      AND (
                          -- ?2 is timestamp, so if it's not null, compare to startTimestampSeconds and endTimestampSeconds
                          ? IS NULL OR (
                              (MessageTable.startTimestampSeconds IS NULL OR MessageTable.startTimestampSeconds <= ?)
                              AND (MessageTable.endTimestampSeconds IS NULL OR MessageTable.endTimestampSeconds > ?)
                          )
                      )
              GROUP BY MessageTable.id""", 4, new Function1() {
        @Override
        public Object invoke(Object p1) {
          SqlPreparedStatement statement = (SqlPreparedStatement) p1;
          statement.bindString(1, geofenceId);
          // The timestamp fills placeholders 2 to 4. When it is null, the first test is true and
          // every message linked to the geofence is returned; otherwise start must be at most the
          // timestamp and end strictly greater, with NULL bounds open.
          Long time = timestamp;
          statement.bindLong(2, time);
          statement.bindLong(3, time);
          statement.bindLong(4, time);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public String toString() {
      return "Campaign.sq:getMessagesByGeofenceId";
    }
  }
}
