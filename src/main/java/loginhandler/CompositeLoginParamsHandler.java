/*
 * Makes a list of handlers act as one handler. canHandle and handle both go through findHandler,
 * so list order sets priority when several handlers accept the same params. When none accepts
 * them, handle logs a warning listing the params and returns without throwing.
 */
package loginhandler;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public class CompositeLoginParamsHandler implements LoginParamsHandler {

    public final List<LoginParamsHandler> handlers;

    public CompositeLoginParamsHandler(@NotNull final List<? extends LoginParamsHandler> handlers) {
        // The list is kept by reference, so later changes to it change dispatch.
        this.handlers = (List<LoginParamsHandler>) handlers;
    }

    @Override
    public void handle(@NotNull final LoginParams params) {
        LoginParamsHandler handler = findHandler(params);
        // A non-null u marks that a handler ran; a null u selects the warning branch.
        Unit u;
        if (handler != null) {
            handler.handle(params);
            u = Unit.INSTANCE;
        } else {
            u = null;
        }

        if (u == null) {
            // No handler matched: log a warning instead of failing.
            timber.log.Timber.w(
                    "Cannot find LoginParamsHandler to handle " + "LoginParams(isSuccess=" + params.isSuccess
                            + ",loginAction='" + params.loginAction + "', authority='" + params.authority
                            + "',loginUrlSuccessOrFailure=" + params.loginUrlSuccessOrFailure
                            + ",refererUrl=" + params.refererUrl + ", loginFromUrl=" + params.loginFromUrl + ")"
            );
        }
    }

    @Override
    public boolean canHandle(@NotNull final LoginParams params) {
        return findHandler(params) != null;
    }

    @Nullable
    public final LoginParamsHandler findHandler(@NotNull LoginParams params) {
        LoginParamsHandler result = null;
        // First match wins: if two handlers both accept a "login" action, only the one listed
        // earlier runs.
        for (LoginParamsHandler handler : handlers) {
            if (handler.canHandle(params)) {
                result = handler;
                break;
            }
        }
        return result;
    }

    static {
        StringsKt.take("CompositeLoginParamsHandler", 23);
    }
}
