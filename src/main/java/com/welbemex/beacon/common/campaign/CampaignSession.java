package com.welbemex.beacon.common.campaign;

import java.util.Collection;
import kotlin.Unit;

import events.MutableEventFlow;

/**
 * A running campaign session whose campaign set can be replaced and observed.
 */
public interface CampaignSession {
    Unit getState();

    void updateCampaigns(Collection collection);

    MutableEventFlow observe();

    void stop();

    /**
     * Starts the session; the router calls it before handing over a non-empty campaign set.
     */
    void start();
}
