/*
 * A function object that casts its argument to EventPayload and passes it to
 * BeaconService.handleEventPayload, together with the inherited field e cast to BeaconService,
 * then returns Unit. A non-payload argument throws ClassCastException.
 */
package com.welbemex.beacon.altbeacon;

import com.welbemex.beacon.common.beacon.EventPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import s9.j_2;

public final class BeaconServiceRef extends j_2 implements Function1 {

    public BeaconServiceRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        EventPayload eventPayload = (EventPayload) obj;
        BeaconService.handleEventPayload((BeaconService) this.e, eventPayload);
        return Unit.INSTANCE;
    }
}
