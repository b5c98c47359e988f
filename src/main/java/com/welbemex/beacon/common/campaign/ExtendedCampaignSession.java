package com.welbemex.beacon.common.campaign;

import events.MutableEventFlow;

/**
 * Adds a separate stream of changes beyond the base observe stream.
 */
public interface ExtendedCampaignSession extends CampaignSession {
    MutableEventFlow observeChanges();
}
