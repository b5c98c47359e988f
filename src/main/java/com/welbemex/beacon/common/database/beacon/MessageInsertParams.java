/*
 * Carries every column of one message and, when invoked, binds them to the 13 placeholders of
 * insertMessage in column order. The two enum-typed columns become strings through the column
 * adapters reached via queries.database.schema. All other values are bound as they are, as
 * strings, longs or doubles.
 */
package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class MessageInsertParams extends Lambda implements Function1 {
  public final String id;

  /**
   * Kept only to reach the schema's column adapters when binding.
   */
  public final BeaconQueries queries;

  public final Message.MessageType type;

  public final Long startTimestampSeconds;

  public final Long endTimestampSeconds;

  public final Long foregroundOnly;

  public final Message.Trigger.TriggerType triggerType;

  public final Double triggerDistanceMeters;

  public final Long minimumRecurringSeconds;

  public final String title;

  public final String body;

  public final String link;

  public final String imageUrl;

  public final String imageDescription;

  public MessageInsertParams(
    final String id, 
    final BeaconQueries queries, 
    final Message.MessageType type, 
    final Long startTimestampSeconds, 
    final Long endTimestampSeconds, 
    final Long foregroundOnly, 
    final Message.Trigger.TriggerType triggerType,
    final Double triggerDistanceMeters, 
    final Long minimumRecurringSeconds, 
    final String title, 
    final String body, 
    final String link, 
    final String imageUrl, 
    final String imageDescription
  ) {
    super(1);
    this.id = id;
    this.queries = queries;
    this.type = type;
    this.startTimestampSeconds = startTimestampSeconds;
    this.endTimestampSeconds = endTimestampSeconds;
    this.foregroundOnly = foregroundOnly;
    this.triggerType = triggerType;
    this.triggerDistanceMeters = triggerDistanceMeters;
    this.minimumRecurringSeconds = minimumRecurringSeconds;
    this.title = title;
    this.body = body;
    this.link = link;
    this.imageUrl = imageUrl;
    this.imageDescription = imageDescription;
  }

  @Override
  public Object invoke(Object p1) {
    SqlPreparedStatement statement;
    statement = (SqlPreparedStatement) p1;
    statement.bindString(1, id);
    BeaconQueries beaconQueries = queries;
    // The message type is always passed to messageTypeAdapter.encode, and the result is cast to
    // String before binding.
    statement.bindString(2, (String) beaconQueries.database.schema.messageTypeAdapter.encode(type));
    statement.bindLong(3, startTimestampSeconds);
    statement.bindLong(4, endTimestampSeconds);
    statement.bindLong(5, foregroundOnly);
    Message.Trigger.TriggerType trigger = triggerType;
    // A null trigger type skips the adapter and binds null, so a message without a trigger leaves
    // this column empty.
    statement.bindString(6, trigger != null ? (String) beaconQueries.database.schema.triggerTypeAdapter.encode(trigger) : null);
    statement.bindDouble(7, triggerDistanceMeters);
    statement.bindLong(8, minimumRecurringSeconds);
    statement.bindString(9, title);
    statement.bindString(10, body);
    statement.bindString(11, link);
    statement.bindString(12, imageUrl);
    statement.bindString(13, imageDescription);
    return Unit.INSTANCE;
  }
}
