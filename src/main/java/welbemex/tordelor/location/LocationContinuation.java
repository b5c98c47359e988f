/*
 * Bridges one location callback into a waiting continuation: invoke casts its argument to Location
 * and passes it to the continuation's resumeWith.
 */
package welbemex.tordelor.location;

import android.location.Location;

import s9.k_2;

public final class LocationContinuation extends s9.l_2 implements r9.l_2 {
    public final ca.j_2<Location> continuation;

    public LocationContinuation(ca.k_2 continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        k_2.e(location, "it");
        this.continuation.resumeWith(location);
        return g9.m_2.a;
    }
}
