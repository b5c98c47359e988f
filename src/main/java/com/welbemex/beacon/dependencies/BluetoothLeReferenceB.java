/*
 * Bound function reference that returns whether the bound component's package manager reports
 * Bluetooth Low Energy support, boxed as a Boolean.
 */
package com.welbemex.beacon.dependencies;

import functions.Function0;
import internal.FunctionReferenceImpl;

public final class BluetoothLeReferenceB extends FunctionReferenceImpl implements Function0 {
    public BluetoothLeReferenceB(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // No result is cached, so each invoke repeats the query.
        return ((ProximityComponent) this.receiver).context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }
}
