/*
 * Keeps timestamped RSSI samples and computes a trimmed mean over those less than 20 seconds old.
 * addMeasurement appends samples. averageRssi drops stale samples permanently, sorts the rest by
 * value, cuts the extremes, and averages the middle. count and isEmpty reflect the list as of the
 * last pruning, so they can include stale samples until averageRssi runs.
 */
package ble.beacon;

import android.os.SystemClock;

import dd.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class RunningAverageRssiFilter implements RssiFilter {
    private static final long MAX_RUNNING_AVERAGE_SIZE_MILLIS = 20000;
    private static final String TAG = "RunningAverageRssiFilter";
    public ArrayList<Measurement> measurements = new ArrayList<>();

    /**
     * Orders samples by RSSI alone, which the sort in averageRssi relies on so that index order is
     * value order.
     */
    public final class Measurement implements Comparable {
        public Integer rssi;
        public long timestamp;

        @Override // java.lang.Comparable
        public final int compareTo(Object obj) {
            return this.rssi.compareTo(((Measurement) obj).rssi);
        }
    }

    @Override // ble.beacon.RssiFilter
    public final int count() {
        return this.measurements.size();
    }

    @Override // ble.beacon.RssiFilter
    public final boolean isEmpty() {
        return this.measurements.size() == 0;
    }

    @Override // ble.beacon.RssiFilter
    public final double averageRssi() {
        synchronized (this) {
            ArrayList<Measurement> validMeasurements = new ArrayList<>();
            Iterator<Measurement> it = this.measurements.iterator();
            while (it.hasNext()) {
                Measurement measurement = it.next();
                // Samples 20000 ms old or older are excluded, measured against the monotonic
                // elapsedRealtime clock.
                if (SystemClock.elapsedRealtime() - measurement.timestamp < MAX_RUNNING_AVERAGE_SIZE_MILLIS) {
                    validMeasurements.add(measurement);
                }
            }
            // The pruned list replaces the stored list, so expired samples are discarded for good
            // rather than only skipped.
            this.measurements = validMeasurements;
            Collections.sort(validMeasurements);
        }
        // Trims the lowest and highest values before averaging
        int startIndex = 0;
        int endIndex = this.measurements.size() - 1;
        if (this.measurements.size() > 2) {
            // Example: with 10 samples, discardCount is 1, start is 2 and end is 7, so six middle
            // values are averaged. With 3 samples, start and end are both 1, leaving only the
            // median. With 2 or fewer samples nothing is trimmed.
            int discardCount = this.measurements.size() / 10;
            startIndex = discardCount + 1;
            endIndex = (this.measurements.size() - discardCount) - 2;
        }
        double rssiSum = 0.0;
        for (int i = startIndex; i <= endIndex; i++) {
            rssiSum += (double) this.measurements.get(i).rssi.intValue();
        }
        // With no samples, end is -1 and start is 0, so the division is 0.0/0 and the result is
        // NaN.
        double runningAverage = rssiSum / ((endIndex - startIndex) + 1);
        Object[] objArr = {Integer.valueOf(this.measurements.size()), Double.valueOf(runningAverage)};
        b_2.a(TAG, "Running average mRssi based on %s measurements: %s", objArr);
        return runningAverage;
    }

    public final void addMeasurement(Integer rssi) {
        Measurement measurement = new Measurement();
        measurement.rssi = rssi;
        measurement.timestamp = SystemClock.elapsedRealtime();
        this.measurements.add(measurement);
    }
}
