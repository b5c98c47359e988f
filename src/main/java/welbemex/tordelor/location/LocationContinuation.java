package welbemex.tordelor.location;

import android.location.Location;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Bridges a stream callback to a suspended caller by resuming it with the delivered location.
 */
public final class LocationContinuation extends Lambda implements Function1 {
    public final ca.j_2<Location> continuation;

    public LocationContinuation(ca.k_2 continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(location, "it");
        // A continuation may be resumed only once, so this callback must fire a single time per
        // request.
        this.continuation.resumeWith(location);
        return Unit.INSTANCE;
    }
}
