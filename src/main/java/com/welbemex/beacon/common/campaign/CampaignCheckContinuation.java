/*
 * Carries the saved state of CampaignManager.filterExitMessages across a suspension: the manager
 * and a long held between steps, with the resume value and step label.
 */
package com.welbemex.beacon.common.campaign;

// Suspend state of CampaignManager.filterExitMessages.
public final class CampaignCheckContinuation extends l9.ContinuationImpl {
    public long J$0;
    public CampaignManager L$0;
    public int label;
    public Object result;
    public final CampaignManager this$0;

    public CampaignCheckContinuation(CampaignManager campaignManager, j9.Continuation completion) {
        super(completion);
        this.this$0 = campaignManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption before re-entering with this object.
        this.label |= Integer.MIN_VALUE;
        return CampaignManager.filterExitMessages(this.this$0, null, 0L, this);
    }
}
