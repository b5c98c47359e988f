/*
 * Bound function reference that reports, as a boxed Boolean, whether the component's package
 * manager declares the Bluetooth Low Energy system feature.
 */
package com.welbemex.beacon.dependencies;

import functions.Function0;
import internal.FunctionReferenceImpl;

public final class BluetoothAvailabilityReference extends FunctionReferenceImpl implements Function0 {
    public BluetoothAvailabilityReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // The check runs on every call, and nothing is cached.
        return ((ProximityComponent) this.receiver).context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }
}
