package com.welbemex.beacon.common.database.beacon;

import com.welbemex.beacon.common.message.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the thirteen MessageTable columns; type and trigger type are converted to strings through
 * the database's column adapters.
 */
public final class MessageInsertParams extends Lambda implements Function1 {
  public final String id;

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
    e9.e_2 statement;
    statement = (e9.e_2) p1;
    statement.a(1, id);
    BeaconQueries beaconQueries = queries;
    // The type goes through the adapter with no null check, so it must not be null.
    statement.a(2, beaconQueries.database.messageTableAdapter.typeAdapter.a(type));
    statement.d(3, startTimestampSeconds);
    statement.d(4, endTimestampSeconds);
    statement.d(5, foregroundOnly);
    Message.Trigger.TriggerType trigger = triggerType;
    // A null trigger type is bound as SQL NULL rather than passed to the adapter.
    statement.a(6, trigger != null ? beaconQueries.database.messageTableAdapter.triggerTypeAdapter.a(trigger) : null);
    statement.b(7, triggerDistanceMeters);
    statement.d(8, minimumRecurringSeconds);
    statement.a(9, title);
    statement.a(10, body);
    statement.a(11, link);
    statement.a(12, imageUrl);
    statement.a(13, imageDescription);
    return Unit.INSTANCE;
  }
}
