package welbemex.tordelor.location;

import com.google.android.gms.location.LocationRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the state of the suspended requestEnableLocationService across its two suspension points.
 */
@DebugMetadata(c = "welbemex.tordelor.location.PlayServicesLocationProvider", f = "PlayServicesLocationProvider.kt", l = {102, 123}, m = "requestEnableLocationService")
public final class EnableLocationContinuation extends ContinuationImpl {
    public PlayServicesLocationProvider owner;
    public LocationRequest locationRequest;
    public Object result;
    public int state;
    public final PlayServicesLocationProvider outer;

    public EnableLocationContinuation(PlayServicesLocationProvider playServicesLocationProvider, Continuation<? super EnableLocationContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = playServicesLocationProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so the method reuses the saved state
        // instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return PlayServicesLocationProvider.requestEnableLocationService(this.outer, null, this);
    }
}
