/*
 * Claims "cancel" actions that carry a non-blank return API and then does nothing with them, so a
 * composite dispatcher stops here instead of logging an unmatched warning.
 */
package loginhandler;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class CancelLoginHandler implements LoginParamsHandler {

    @Override
    public final boolean canHandle(@NotNull final LoginParams params) {
        String returnApi = params.returnApi;
        return returnApi != null
                && !StringsKt.isBlank(returnApi)
                && Intrinsics.areEqual(params.loginAction, "cancel");
    }

    @Override
    public final void handle(@NotNull final LoginParams params) {
    }

}
