package com.welbemex.beacon.common.campaign;

import events.MutableEventFlow;
import kotlin.Unit;

/**
 * Adds a separate stream of changes beyond the base observe stream.
 */
public interface ExtendedCampaignSession extends CampaignSession, CampaignEventSource {
    MutableEventFlow observeChanges();

    /** The campaign engine collects the session's {@link #getEventFlow events} as {@code flow}. */
    default MutableEventFlow getFlow() {
        return getEventFlow();
    }

    default MutableEventFlow observe() {
        return getEventFlow();
    }

    default Unit getState() {
        return Unit.INSTANCE;
    }
}
