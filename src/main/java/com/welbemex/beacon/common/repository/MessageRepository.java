package com.welbemex.beacon.common.repository;

import kotlin.coroutines.Continuation;

import pb.e_2;

public interface MessageRepository extends BeaconRepository {
    /**
     * Gives messages that are active now.
     */
    e_2 getActiveMessages();

    /**
     * Gives messages that are still waiting.
     */
    e_2 getPendingMessages();

    /**
     * Suspending reload of campaign data.
     */
    Object refresh(Continuation continuation);
}
