package com.welbemex.beacon.common.campaign;

import java.util.Collection;

/**
 * A running campaign session whose campaign set can be replaced and observed.
 */
public interface CampaignSession {
    g9.m_2 getState();

    void updateCampaigns(Collection collection);

    pb.e_2 observe();

    void stop();
}
