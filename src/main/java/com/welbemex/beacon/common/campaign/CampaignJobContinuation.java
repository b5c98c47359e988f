/*
 * Carries the saved state of CampaignManager2.fetchAndSaveMessages across a suspension, keeping
 * only the manager, the resume value and the step label.
 */
package com.welbemex.beacon.common.campaign;

// Suspend state of CampaignManager2.fetchAndSaveMessages.
public final class CampaignJobContinuation extends l9.ContinuationImpl {
    public CampaignManager2 L$0;
    public int label;
    public Object result;
    public final CampaignManager2 this$0;

    public CampaignJobContinuation(CampaignManager2 campaignManager2, j9.Continuation completion) {
        super(completion);
        this.this$0 = campaignManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call below as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return CampaignManager2.fetchAndSaveMessages(this.this$0, this);
    }
}
