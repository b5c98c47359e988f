/*
 * Wraps EnableLocationServiceRequester.enableLocationService as a three-argument function bound to
 * a requester, so callers can invoke it through TernaryAction.
 */
package welbemex.tordelor.location;

import android.location.LocationManager;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.coroutines.Continuation;

import functions.TernaryAction;

import welbemex.tordelor.activity.EnableLocationServiceRequester;

public final class EnableLocationServiceFunction extends FunctionReferenceImpl implements TernaryAction {
    public EnableLocationServiceFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object locationManager, Object providerName, Object continuation) {
        final LocationManager loc = (LocationManager)locationManager;
        String prov = (String)providerName;
        Continuation cont = (Continuation)continuation;
        return ((EnableLocationServiceRequester)receiver).enableLocationService(loc, prov, cont);
    }
}
