/*
 * Bound function reference that answers, as a boxed Boolean, whether the component's package
 * manager lists the Bluetooth Low Energy feature.
 */
package com.welbemex.beacon.dependencies;

import functions.Function0;
import internal.FunctionReferenceImpl;

public final class BluetoothLeReference extends FunctionReferenceImpl implements Function0 {
    public BluetoothLeReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // The package manager is queried anew on each call.
        return ((ProximityComponent) this.receiver).context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }
}
