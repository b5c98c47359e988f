/*
 * Creates a ProvidersChangedReceiver bound to the given monitor. It serves as the lazy initializer
 * in LocationStatusMonitor, so invoke runs once per monitor.
 */
package com.welbemex.beacon.devicestatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProvidersChangedReceiverFactory extends Lambda implements Function0 {
    public final LocationStatusMonitor monitor;

    public ProvidersChangedReceiverFactory(LocationStatusMonitor monitor) {
        super(0);
        this.monitor = monitor;
    }

    @Override
    public Object invoke() {
        return monitor.new ProvidersChangedReceiver();
    }
}
