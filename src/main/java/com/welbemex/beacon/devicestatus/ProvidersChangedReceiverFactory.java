package com.welbemex.beacon.devicestatus;

import functions.a_2;
import s9.l_2;

public final class ProvidersChangedReceiverFactory extends l_2 implements a_2 {
    public final LocationStatusMonitor monitor;

    public ProvidersChangedReceiverFactory(LocationStatusMonitor monitor) {
        super(0);
        this.monitor = monitor;
    }

    @Override
    public Object b() {
        return monitor.new ProvidersChangedReceiver();
    }
}
