package com.welbemex.beacon.common.repository;

import kotlin.coroutines.Continuation;

import events.MutableEventFlow;

public interface MessageRepository extends BeaconRepository, MessageEvents {
    /** The composition root's name for {@link #getMessages}. */
    default MutableEventFlow getCampaignsUpdatedEvent() {
        return getMessages();
    }

    /** The composition root's name for {@link #getErrors}. */
    default MutableEventFlow getFetchErrorEvent() {
        return getErrors();
    }

    /**
     * Suspending reload of campaign data.
     */
    Object refresh(Continuation continuation);
}
