/*
 * A no-argument function that builds a new BeaconEventForwarder for the stored BeaconService on
 * every invoke. super(0) gives the Lambda an arity of zero.
 */
package com.welbemex.beacon.altbeacon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwarderFactory extends Lambda implements Function0 {
    public final BeaconService beaconService;

    @Override
    public final Object invoke() {
        return new BeaconEventForwarder(this.beaconService);
    }

    public ForwarderFactory(BeaconService beaconService) {
        super(0);
        this.beaconService = beaconService;
    }
}
