package com.welbemex.beacon.common.campaign;

/**
 * Adds a separate stream of changes beyond the base observe stream.
 */
public interface ExtendedCampaignSession extends CampaignSession {
    pb.e_2 observeChanges();
}
