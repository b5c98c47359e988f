/*
 * Holds the paused state of PlayServicesLocationProvider.requestEnableLocationService. The
 * provider and LocationRequest fields keep their values while the method is paused, and
 * invokeSuspend re-enters that method with this object once a result arrives.
 */
package welbemex.tordelor.location;

import com.google.android.gms.location.LocationRequest;

@l9.e_2(c = "welbemex.tordelor.location.PlayServicesLocationProvider", f = "PlayServicesLocationProvider.kt", l = {102, 123}, m = "requestEnableLocationService")
public final class EnableLocationContinuation extends l9.c_2 {
    public PlayServicesLocationProvider owner;
    public LocationRequest locationRequest;
    public Object result;
    public int state;
    public final PlayServicesLocationProvider outer;

    public EnableLocationContinuation(PlayServicesLocationProvider playServicesLocationProvider, j9.d_2<? super EnableLocationContinuation> continuation) {
        super((j9.d_2) continuation);
        this.outer = playServicesLocationProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit and keeps the low bits, so a state of 1 becomes -2147483647 before
        // the method is re-entered.
        this.state |= Integer.MIN_VALUE;
        return PlayServicesLocationProvider.requestEnableLocationService(this.outer, null, this);
    }
}
