/*
 * Tracks whether a region is currently occupied and when it was last seen. exitIfExpired moves the
 * state to outside once the last sighting is older than g_2.G and reports that change only once.
 */
package ble.beacon;

import android.os.SystemClock;

import bd.g_2;
import dd.b_2;

import java.io.Serializable;

public final class RegionState implements Serializable {
    public final RegionReference regionRef;
    public boolean inside = false;
    /**
     * Transient, so this flag reads false again after deserialization while inside and
     * lastSeenTime are kept.
     */
    public transient boolean notified = false;
    public long lastSeenTime = 0;

    public RegionState(RegionReference regionReference) {
        this.regionRef = regionReference;
    }

    public final boolean exitIfExpired() {
        boolean newlyOutside;
        // Example: lastSeenTime 1000, now 5000 and G 3000 give a gap of 4000, which is over G, so
        // the state exits and true is returned. A lastSeenTime of zero never expires.
        if (!this.inside || this.lastSeenTime <= 0 || SystemClock.elapsedRealtime() - this.lastSeenTime <= g_2.G) {
            newlyOutside = false;
        } else {
            Object[] objArr = {this.lastSeenTime, SystemClock.elapsedRealtime() - this.lastSeenTime, g_2.G};
            b_2.a("j", "We are newly outside the region because the lastSeenTime of %s was %s seconds ago, and that is over the expiration duration of %s", objArr);
            this.inside = false;
            // Resetting to zero makes later calls return false until a new sighting is recorded.
            this.lastSeenTime = 0;
            newlyOutside = true;
        }
        return newlyOutside;
    }
}
