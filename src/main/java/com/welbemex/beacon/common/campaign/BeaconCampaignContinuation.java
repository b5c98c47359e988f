/*
 * Carries the saved state of CampaignManager.filterEnterMessages across a suspension: the manager,
 * a Beacon and a long held between steps, with the resume value and step label.
 */
package com.welbemex.beacon.common.campaign;

import com.welbemex.beacon.common.beacon.Beacon;

// Suspend state of CampaignManager.filterEnterMessages.
public final class BeaconCampaignContinuation extends l9.ContinuationImpl {
    public CampaignManager L$0;
    public Beacon L$1;
    public long J$0;
    public int label;
    public Object result;
    public final CampaignManager this$0;

    public BeaconCampaignContinuation(CampaignManager campaignManager, j9.Continuation completion) {
        super(completion);
        this.this$0 = campaignManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next call as a resumption of a saved step.
        this.label |= Integer.MIN_VALUE;
        return CampaignManager.filterEnterMessages(this.this$0, null, 0L, this);
    }
}
