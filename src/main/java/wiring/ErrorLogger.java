/*
 * Three-argument logger that ignores the tag and sends the message and throwable to Timber at
 * error level, returning Unit.
 */
package wiring;

import timber.log.Timber;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import welbemex.tordelor.application.TordelorApplication;

public final class ErrorLogger implements Function3 {
    @Override // functions.TernaryAction
    public final Object invoke(Object tag, Object message, Object error) {
        String msg = (String) message;
        // A message that is not a String, or an error that is not a Throwable, fails here with
        // ClassCastException.
        Throwable e = (Throwable) error;
        String tordelorUrl = TordelorApplication.tordelorUrl;
        Timber.e(e, msg, new Object[0]);
        return Unit.INSTANCE;
    }
}
