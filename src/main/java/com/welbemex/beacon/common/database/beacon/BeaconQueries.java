package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import com.welbemex.common.database.Campaign;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Generated-style query holder for the beacon schema; each listener list is notified after writes
 * that touch the tables its queries read.
 */
public final class BeaconQueries extends w2.c_2 implements Campaign {
  public final BeaconDatabaseImpl database;

  public final e9.c_2 driver;

  public final CopyOnWriteArrayList updateTimeListeners;

  public final CopyOnWriteArrayList messageTableListeners;

  public final CopyOnWriteArrayList allMessagesListeners;

  public final CopyOnWriteArrayList beaconTableListeners;

  public final CopyOnWriteArrayList geofenceTableListeners;

  public final CopyOnWriteArrayList beaconsByMessageListeners;

  public final CopyOnWriteArrayList geofencesByMessageListeners;

  public final CopyOnWriteArrayList messageBeaconTableListeners;

  public final CopyOnWriteArrayList messagesByGeofenceListeners;

  /**
   * Every listener list starts empty; queries created later register against the list matching the
   * tables they read.
   */
  public BeaconQueries(
    BeaconDatabaseImpl database,
    e9.c_2 driver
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
  public c9.c_2 getUpdateTime() {
    UpdateTimeMapper mapper = UpdateTimeMapper.mapper;
    // The UpdateTime table holds a single row with id 1, which setUpdateTime always writes.
    return za.c_2.f(1930000068, updateTimeListeners, driver, "getUpdateTime", "SELECT UpdateTime.timestampSeconds FROM UpdateTime WHERE id = 1", new UpdateTimeCursorMapper(mapper));
  }

  @Override
  public c9.c_2 getAllMessages() {
    MessageTableMapper mapper = MessageTableMapper.mapper;
    return za.c_2.f(-3859393, allMessagesListeners, driver, "getAllMessages", "SELECT * FROM MessageTable", new MessageTableCursorMapper(mapper, this));
  }

  @Override
  public BeaconsByMessageIdQuery getBeaconsByMessageId(String messageId) {
    BeaconMapper mapper = BeaconMapper.mapper;
    return new BeaconsByMessageIdQuery(messageId, new BeaconCursorMapper(mapper));
  }

  @Override
  public GeofencesByMessageIdQuery getGeofencesByMessageId(String messageId) {
    GeofenceMapper mapper = GeofenceMapper.mapper;
    return new GeofencesByMessageIdQuery(messageId, new GeofenceCursorMapper(mapper));
  }

  @Override
  public void insertMessage(String id, Message.MessageType type,
      Long startTimestampSeconds, Long endTimestampSeconds,
      Long foregroundOnly, Message.Trigger.TriggerType triggerType,
      Double triggerDistanceMeters, Long minimumRecurringSeconds,
      String title, String body, String link,
      String imageUrl, String imageDescription) {
    // The same integer identifier is passed to the driver and to the notifier so both refer to the
    // same statement.
    driver.m(1007776654, """
        INSERT INTO MessageTable (id, type, startTimestampSeconds, endTimestampSeconds, foregroundOnly,
                triggerType, triggerDistanceMeters, minimumRecurringSeconds, title, body, link, imageUrl,
                imageDescription)
            VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", new MessageInsertParams(id, this, type, startTimestampSeconds, endTimestampSeconds, foregroundOnly, triggerType, triggerDistanceMeters, minimumRecurringSeconds, title, body, link, imageUrl, imageDescription));
    // A new message can change the results of every query that reads MessageTable, so all four of
    // those listener lists are collected here.
    n(1007776654, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = h9.n_2.M0(queries.messageTableListeners, messagesByBeacon);
        BeaconDatabaseImpl beaconDatabase = database;
        ArrayList list1 = h9.n_2.M0(beaconDatabase.queries.allMessagesListeners, list);
        return h9.n_2.M0(beaconDatabase.queries.messagesByGeofenceListeners, list1);
      }
    });
  }

  @Override
  public void insertBeacon(String uuid, Long majorIdentifier,
      Long minorIdentifier, double latitude, double longitude) {
    // INSERT OR REPLACE makes re-inserting an existing beacon overwrite it instead of failing.
    driver.m(1795247069, """
        INSERT OR REPLACE INTO BeaconTable (uuid, majorIdentifier, minorIdentifier, latitude, longitude) VALUES (?, ?, ?, ?, ?)""", new BeaconInsertParams(uuid, majorIdentifier, minorIdentifier, latitude, longitude));
    // Beacon changes affect both the beacon-by-message join and the message-by-beacon join.
    n(1795247069, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = h9.n_2.M0(queries.beaconsByMessageListeners, messagesByBeacon);
        return h9.n_2.M0(database.queries.beaconTableListeners, list);
      }
    });
  }

  @Override
  public void updateGeofenceMessage(String messageId, String geofenceId) {
    // Replacing an existing link keeps a repeated message and geofence pair from being stored
    // twice.
    driver.m(140752174, """
        INSERT OR REPLACE INTO MessageGeofenceTable (messageId, geofenceId) VALUES (?, ?)""", new MessageGeofenceInsertParams(messageId, geofenceId));
    // Both directions of the message-to-geofence lookup read this table, so both are notified.
    n(140752174, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList geofencesByMessage = queries.geofencesByMessageListeners;
        return h9.n_2.M0(queries.messagesByGeofenceListeners, geofencesByMessage);
      }
    });
  }

  @Override
  public void insertGeofence(String id, double latitude, double
      longitude, double radius) {
    driver.m(-817018663, """
        INSERT OR REPLACE INTO GeofenceTable (id, latitude, longitude, radius) VALUES (?, ?, ?, ?)""", new GeofenceInsertParams(id, latitude, longitude, radius));
    // Only queries that read GeofenceTable are notified; messagesByGeofenceListeners is left out
    // because that query does not read GeofenceTable.
    n(-817018663, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList geofenceTable = queries.geofenceTableListeners;
        return h9.n_2.M0(queries.geofencesByMessageListeners, geofenceTable);
      }
    });
  }

  @Override
  public void insertBeaconMessage(String messageId, String beaconUuid,
      Long majorIdentifier, Long minorIdentifier) {
    driver.m(1711327602, """
        INSERT OR REPLACE
            INTO MessageBeaconTable (messageId, beaconUuid, beaconMajorIdentifier, beaconMinorIdentifier)
            VALUES (?, ?, ?, ?)""", new MessageBeaconInsertParams(messageId, beaconUuid, majorIdentifier, minorIdentifier));
    // The link table is read by both beacon join queries, so both lists are notified.
    n(1711327602, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        return h9.n_2.M0(queries.beaconsByMessageListeners, messagesByBeacon);
      }
    });
  }

  @Override
  public void clearBeacons() {
    // A null binder is used because this statement takes no parameters.
    driver.m(-869908726, "DELETE FROM BeaconTable", null);
    n(-869908726, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = h9.n_2.M0(queries.beaconsByMessageListeners, messagesByBeacon);
        return h9.n_2.M0(database.queries.beaconTableListeners, list);
      }
    });
  }

  @Override
  public void clearGeofences() {
    // Removing geofences notifies the message-by-geofence query as well, even though that query
    // does not join GeofenceTable.
    driver.m(705789070, "DELETE FROM GeofenceTable", null);
    n(705789070, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList geofenceTable = queries.geofenceTableListeners;
        ArrayList list = h9.n_2.M0(queries.geofencesByMessageListeners, geofenceTable);
        return h9.n_2.M0(database.queries.messagesByGeofenceListeners, list);
      }
    });
  }

  @Override
  public void clearMessages() {
    driver.m(1323354705, "DELETE FROM MessageTable", null);
    // Clearing messages notifies every message and join query, because each of them reads
    // MessageTable or a list joined against it.
    n(1323354705, new Function0() {
      @Override
      public Object invoke() {
        BeaconQueries queries = database.queries;
        CopyOnWriteArrayList messagesByBeacon = queries.messageBeaconTableListeners;
        ArrayList list = h9.n_2.M0(queries.beaconsByMessageListeners, messagesByBeacon);
        BeaconDatabaseImpl beaconDatabase = database;
        ArrayList list1 = h9.n_2.M0(beaconDatabase.queries.messageTableListeners, list);
        BeaconQueries databaseQueries = beaconDatabase.queries;
        ArrayList list2 = h9.n_2.M0(databaseQueries.geofencesByMessageListeners, list1);
        ArrayList list3 = h9.n_2.M0(databaseQueries.allMessagesListeners, list2);
        return h9.n_2.M0(databaseQueries.messagesByGeofenceListeners, list3);
      }
    });
  }

  @Override
  public void setUpdateTime(Long timestamp) {
    // The id is fixed at 1, so each call replaces the single timestamp row.
    driver.m(-1590836016, """
        INSERT OR REPLACE INTO UpdateTime VALUES (1, ?)""", new UpdateTimeParams(timestamp));
    n(-1590836016, new Function0() {
      @Override
      public Object invoke() {
        return database.queries.updateTimeListeners;
      }
    });
  }

  @Override
  public MessagesByBeaconValuesQuery queryMessagesByBeacon(String uuid,
      Long majorIdentifier, Long minorIdentifier, Long timestamp) {
    MessagesByBeaconMapper mapper = MessagesByBeaconMapper.mapper;
    return new MessagesByBeaconValuesQuery(uuid, majorIdentifier, minorIdentifier, timestamp, new MessagesByBeaconCursorMapper(mapper, this));
  }

  @Override
  public MessagesByGeofenceIdQuery queryMessagesByGeofence(String geofenceId,
      Long timestamp) {
    MessageRowMapper mapper = MessageRowMapper.mapper;
    return new MessagesByGeofenceIdQuery(geofenceId, timestamp, new MessagesByGeofenceCursorMapper(mapper, this));
  }

  public final class BeaconsByMessageIdQuery extends c9.b_2 {
    public final String messageId;

    public BeaconsByMessageIdQuery(String messageId,
        BeaconCursorMapper mapper) {
      super(BeaconQueries.this.beaconsByMessageListeners, mapper);
      this.messageId = messageId;
    }

    @Override
    public e9.b_2 a() {
      // Rows are matched on all three beacon keys, so NULL major or minor values never match here
      // with plain equality.
      return driver.K(-1183173046, """
          SELECT uuid, majorIdentifier, minorIdentifier, latitude, longitude FROM BeaconTable
              INNER JOIN MessageBeaconTable ON BeaconTable.uuid = MessageBeaconTable.beaconUuid
                  AND BeaconTable.majorIdentifier = MessageBeaconTable.beaconMajorIdentifier
                  AND BeaconTable.minorIdentifier = MessageBeaconTable.beaconMinorIdentifier
              WHERE MessageBeaconTable.messageId = ?""", 1, new Function1() {
        @Override
        public Object invoke(Object p1) {
          e9.e_2 statement = (e9.e_2) p1;
          statement.a(1, messageId);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public String toString() {
      return "Campaign.sq:getBeaconsByMessageId";
    }
  }

  public final class GeofencesByMessageIdQuery extends c9.b_2 {
    public final String messageId;

    public GeofencesByMessageIdQuery(String messageId,
        GeofenceCursorMapper mapper) {
      super(BeaconQueries.this.geofencesByMessageListeners, mapper);
      this.messageId = messageId;
    }

    @Override
    public e9.b_2 a() {
      return driver.K(-939028474, """
          SELECT id, latitude, longitude, radius FROM GeofenceTable
              INNER JOIN MessageGeofenceTable ON GeofenceTable.id = MessageGeofenceTable.geofenceId
              WHERE MessageGeofenceTable.messageId = ?""", 1, new Function1() {
        @Override
        public Object invoke(Object p1) {
          e9.e_2 statement = (e9.e_2) p1;
          statement.a(1, messageId);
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
   * Timestamp bounds are inclusive at the start and exclusive at the end: with start 100 and end
   * 200, time 200 does not match.
   */
  public final class MessagesByBeaconValuesQuery extends c9.b_2 {
    public final String uuid;

    public final Long majorIdentifier;

    public final Long minorIdentifier;

    public final Long timestamp;

    public MessagesByBeaconValuesQuery(String uuid, Long majorIdentifier,
        Long minorIdentifier, Long timestamp,
        MessagesByBeaconCursorMapper mapper) {
      super(BeaconQueries.this.messageBeaconTableListeners, mapper);
      this.uuid = uuid;
      this.majorIdentifier = majorIdentifier;
      this.minorIdentifier = minorIdentifier;
      this.timestamp = timestamp;
    }

    @Override
    public e9.b_2 a() {
      // A NULL identifier only matches with IS, so the operator depends on the value
      return driver.K(null, z9.f_2.A0("\n    |SELECT * FROM MessageTable\n    |    INNER JOIN MessageBeaconTable ON MessageTable.id = MessageBeaconTable.messageId\n    |    INNER JOIN BeaconTable ON MessageBeaconTable.beaconUuid = BeaconTable.uuid\n    |        AND MessageBeaconTable.beaconMajorIdentifier = BeaconTable.majorIdentifier\n    |        AND MessageBeaconTable.beaconMinorIdentifier = BeaconTable.minorIdentifier\n    |    WHERE BeaconTable.uuid = ? AND BeaconTable.majorIdentifier " + (majorIdentifier == null ? "IS" : "=") + " ? AND BeaconTable.minorIdentifier " + (minorIdentifier == null ? "IS" : "=") + " ?\n    |            AND (\n    |                -- ?4 is timestamp, so if it's not null, compare to startTimestampSeconds and endTimestampSeconds\n    |                ? IS NULL OR (\n    |                    (MessageTable.startTimestampSeconds IS NULL OR MessageTable.startTimestampSeconds <= ?)\n    |                    AND (MessageTable.endTimestampSeconds IS NULL OR MessageTable.endTimestampSeconds > ?)\n    |                )\n    |            )\n    |    GROUP BY MessageTable.id\n    "), 6, new Function1() {
        @Override
        public Object invoke(Object p1) {
          e9.e_2 statement = (e9.e_2) p1;
          // Parameters 4 to 6 all receive the same timestamp, so a null timestamp turns off the
          // time filter.
          statement.a(1, uuid);
          statement.d(2, majorIdentifier);
          statement.d(3, minorIdentifier);
          Long time = timestamp;
          statement.d(4, time);
          statement.d(5, time);
          statement.d(6, time);
          return Unit.INSTANCE;
        }
      });
    }

    @Override
    public String toString() {
      return "Campaign.sq:getMessagesByBeaconValues";
    }
  }

  public final class MessagesByGeofenceIdQuery extends c9.b_2 {
    public final String geofenceId;

    public final Long timestamp;

    public MessagesByGeofenceIdQuery(String geofenceId, Long timestamp,
        MessagesByGeofenceCursorMapper mapper) {
      super(BeaconQueries.this.messagesByGeofenceListeners, mapper);
      this.geofenceId = geofenceId;
      this.timestamp = timestamp;
    }

    @Override
    public e9.b_2 a() {
      // GROUP BY keeps one row per message when a message is linked to the same geofence more than
      // once.
      return driver.K(813255148, """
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
          // Parameters 2 to 4 all receive the same timestamp, and null skips the time window.
          e9.e_2 statement = (e9.e_2) p1;
          statement.a(1, geofenceId);
          Long time = timestamp;
          statement.d(2, time);
          statement.d(3, time);
          statement.d(4, time);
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
