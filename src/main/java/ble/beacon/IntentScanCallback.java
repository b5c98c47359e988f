/*
 * Android BLE scan callback that keeps a listener and the scanner it is paired with. Batch results
 * and scan failures go to the base ScanCallback first, and failures are then logged under the
 * IntentScanCoord tag.
 */
package ble.beacon;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

import dd.b_2;
import s9.k_2;
import s9.s_2;

public final class IntentScanCallback extends ScanCallback {

    public final s_2 listener;
    public final BluetoothLeScanner scanner;

    public IntentScanCallback(final ScanCoordinator coordinator, final s_2 listener, final BluetoothLeScanner scanner) {
        this.listener = listener;
        this.scanner = scanner;
    }

    @Override  // android.bluetooth.le.ScanCallback
    public final void onBatchScanResults(final List<ScanResult> results) {
        k_2.e(results, "results");
        super.onBatchScanResults(results);
    }

    @Override  // android.bluetooth.le.ScanCallback
    public final void onScanFailed(final int errorCode) {
        super.onScanFailed(errorCode);
        // The log records only that a failure event occurred, not the error code that was passed
        // in.
        b_2.a("IntentScanCoord", "Sending onScanFailed event");
    }

    @Override  // android.bluetooth.le.ScanCallback
    public final void onScanResult(final int callbackType, final ScanResult result) {
        k_2.e(result, "result");
        super.onScanResult(callbackType, result);

        // Always throws; single results are not handled by this callback
        throw null;
    }
}
