package wiring;

import applog.AppLog;

import core.UnitValue;

import functions.TernaryAction;

import welbemex.tordelor.application.TordelorApplication;

/**
 * Logs the error with its message; the tag argument is ignored.
 */
public final class ErrorLogger implements TernaryAction {
    @Override // functions.TernaryAction
    public final Object invoke(Object tag, Object message, Object error) {
        // The casts throw ClassCastException if arguments are not a String and a Throwable.
        String msg = (String) message;
        Throwable e = (Throwable) error;
        String tordelorUrl = TordelorApplication.tordelorUrl;
        AppLog.logger.error(e, msg, new Object[0]);
        return UnitValue.INSTANCE;
    }
}
