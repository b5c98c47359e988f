/*
 * Builds a new LocationRequest by copying a base request and applying caller overrides. The
 * overrides cover the work source, coarse granularity, throttle exemption, module id, bypass,
 * accuracy wait and maximum update age. The intervals are then normalized. Only the rebuilt
 * request is kept. Equality, hashing, text and parcelling all delegate to it.
 */
package location.internal;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import common.Objects;
import common.Preconditions;
import common.WorkItem;
import safeparcel.AbstractSafeParcelable;
import support.ChannelFlowAdapter;
import util.WorkSourceUtil;

@Deprecated
public final class LegacyLocationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LegacyLocationRequest> CREATOR = new ContentInitializer();
    public final LocationRequest request;

    public LegacyLocationRequest(LocationRequest base, ArrayList workItems, boolean forceCoarseLocation, boolean exemptFromThrottle, String moduleIdOverride, boolean bypass, boolean waitForAccurateLocation, String attributionTag, long maxUpdateAgeMillis) {
        int priority = base.d;
        long interval = base.e;
        long minInterval = base.f;
        long expiration = base.h;
        int maxUpdates = base.i;
        float minDistance = base.j;
        long maxUpdateAge = base.l;
        RequestInfo identity = base.r;
        WorkSource workSource;
        // A null list keeps the base request's work source. An empty list clears it to null, and a
        // non-empty list builds a fresh WorkSource from each item's uid and package name.
        if (workItems != null) {
            if (workItems.isEmpty()) {
                workSource = null;
            } else {
                workSource = new WorkSource();
                for (WorkItem item : (ArrayList<WorkItem>) workItems) {
                    WorkSourceUtil.add(workSource, item.uid, item.packageName);
                }
            }
        } else {
            workSource = base.q;
        }

        // The boolean overrides can only force a value in, never remove one. When false, the base
        // request's granularity and throttling stay as they are.
        int granularity = forceCoarseLocation ? 1 : base.m;
        int throttling = exemptFromThrottle ? 2 : base.n;
        String moduleId = base.o;
        // Overrides touch the module id only below API 30. An explicit override wins, and the
        // attribution tag is used only when no override was given.
        if (moduleIdOverride != null) {
            if (Build.VERSION.SDK_INT < 30) {
                moduleId = moduleIdOverride;
            }
        } else if (attributionTag != null && Build.VERSION.SDK_INT < 30) {
            moduleId = attributionTag;
        }

        boolean bypassValue;
        if (bypass) {
            bypassValue = true;
        } else {
            bypassValue = base.p;
        }

        boolean waitForAccurate;
        if (waitForAccurateLocation) {
            waitForAccurate = true;
        } else {
            waitForAccurate = base.k;
        }

        // Long.MAX_VALUE means keep the base value. Otherwise only -1 or a non-negative age is
        // accepted, and anything else fails the argument check.
        if (maxUpdateAgeMillis != Long.MAX_VALUE) {
            Preconditions.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L);
            maxUpdateAge = maxUpdateAgeMillis;
        }

        // Worked example with interval 10000. A min interval of -1 becomes 10000. A min interval
        // of 20000 is cut to 10000, unless priority is 105, in which case it stays 20000.
        if (minInterval == -1L) {
            minInterval = interval;
        } else if (priority != 105) {
            minInterval = Math.min(minInterval, interval);
        }

        // The max delay is never shorter than the interval: a base delay of 0 with interval 5000
        // gives 5000. A max update age of -1 is likewise resolved to the interval.
        long maxDelay = Math.max(base.g, interval);
        if (maxUpdateAge == -1L) {
            maxUpdateAge = interval;
        }

        this.request = new LocationRequest(priority, interval, minInterval, maxDelay, 9223372036854775807L, expiration, maxUpdates, minDistance, waitForAccurate, maxUpdateAge, granularity, throttling, moduleId, bypassValue, new WorkSource(workSource), identity);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LegacyLocationRequest) {
            LegacyLocationRequest that = (LegacyLocationRequest) other;
            return Objects.equal(this.request, that.request);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return this.request.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the wrapped request as field 1. The value returned by the header call must be
        // handed back to close the object.
        int header = ChannelFlowAdapter.beginObjectHeader(parcel, 20293);
        ChannelFlowAdapter.writeParcelableField(parcel, 1, this.request, flags);
        ChannelFlowAdapter.endObjectHeader(parcel, header);
    }
}
