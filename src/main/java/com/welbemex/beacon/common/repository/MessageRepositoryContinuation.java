/*
 * Holds the resume state for CachingCampaignDataRepositoryImpl.fetchMessages. On resumption,
 * result keeps the value passed in, label gets its top bit set, and fetchMessages is called again
 * with null and this object. The two list fields and the repository field are only declared here.
 */
package com.welbemex.beacon.common.repository;

import j9.d_2;

import java.util.ArrayList;

import l9.c_2;

public final class MessageRepositoryContinuation extends c_2 {
    public ArrayList beacons;
    public ArrayList geofences;
    public CachingCampaignDataRepositoryImpl repository;
    public Object result;
    public int label;
    public final CachingCampaignDataRepositoryImpl owner;

    public MessageRepositoryContinuation(CachingCampaignDataRepositoryImpl owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Stores the result, flags the resumption and re-enters the suspending function.
    @Override
    public final Object invokeSuspend(Object o) {
        Object result2;

        this.result = o;
        this.label |= Integer.MIN_VALUE;
        result2 = CachingCampaignDataRepositoryImpl.fetchMessages(this.owner, null, this);
        return result2;
    }
}
