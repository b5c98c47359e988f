/*
 * Holds integer scanMode and scanState fields and declares start, stop, reset and batch-processing
 * methods, each of which throws when called.
 */
package ble.beacon;

import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.util.ArrayList;

public final class ScanCoordinator {

    public int scanMode;
    public int scanState;

    public final void reset() {
        throw null;
    }

    public final void processResults(final ArrayList<ScanResult> results) {
        throw null;
    }

    public final void start(final Context context) {
        throw null;
    }

    public final void stop() {
        throw null;
    }
}
