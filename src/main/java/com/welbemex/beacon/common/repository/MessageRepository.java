package com.welbemex.beacon.common.repository;

import j9.d_2;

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
    Object refresh(d_2 continuation);
}
