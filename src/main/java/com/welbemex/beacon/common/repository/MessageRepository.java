package com.welbemex.beacon.common.repository;

import kotlin.coroutines.Continuation;

import events.MutableEventFlow;

public interface MessageRepository extends BeaconRepository {
    /**
     * Gives messages that are active now.
     */
    MutableEventFlow getActiveMessages();

    /**
     * Gives messages that are still waiting.
     */
    MutableEventFlow getPendingMessages();

    /**
     * Suspending reload of campaign data.
     */
    Object refresh(Continuation continuation);
}
