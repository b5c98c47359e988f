package com.welbemex.beacon.common.repository;

import kotlin.coroutines.Continuation;

import events.MutableEventFlow;

public interface MessageRepository extends BeaconRepository {
    /**
     * Gives each new set of messages once it is fetched and stored.
     */
    MutableEventFlow getMessages();

    /**
     * Gives each failure of a message fetch.
     */
    MutableEventFlow getErrors();

    /**
     * Suspending reload of campaign data.
     */
    Object refresh(Continuation continuation);
}
