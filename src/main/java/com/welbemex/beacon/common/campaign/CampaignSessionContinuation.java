/*
 * Carries the saved state of CampaignSessionUpdater.update across a suspension: the session and
 * campaign collection held between steps, plus the resume value and step label.
 */
package com.welbemex.beacon.common.campaign;

import java.util.Collection;

// Suspend state of CampaignSessionUpdater.update.
public final class CampaignSessionContinuation extends l9.ContinuationImpl {
    public CampaignSession L$0;
    public Collection L$1;
    public Object result;
    public int label;
    public final CampaignSessionUpdater this$0;

    public CampaignSessionContinuation(CampaignSessionUpdater campaignSessionUpdater, j9.Continuation completion) {
        super(completion);
        this.this$0 = campaignSessionUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // update is an instance method, so it is re-entered on the updater saved in this$0.
        return this.this$0.update(null, null, this);
    }
}
