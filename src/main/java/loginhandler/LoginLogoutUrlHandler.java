/*
 * Handles "login" and "logout" actions that carry a return API. It builds a URL object from
 * returnApi with the three Function0 values in s_2, adds decoded from-URL and referer-URL query
 * parameters, and passes the resulting spec and the params' success-or-failure URL to the
 * callback. s_2.a and s_2.b must be set before handle runs, or it throws.
 */
package loginhandler;

import android.content.Context;

import androidx.lifecycle.s_2;

import helpers.DurationFactory;

import renvitro.RenviTroImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import util.UrlDecoder;

import kotlin.text.StringsKt;

public final class LoginLogoutUrlHandler implements LoginParamsHandler {
    public final Function2<String, String, Unit> callback;

    /**
     * Only the callback is kept; the context is checked but not stored.
     */
    public LoginLogoutUrlHandler(@NotNull Context context, @NotNull Function2<String, String, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
    }

    @Override
    public void handle(@NotNull LoginParams params) {
        Function0 getAppUrl = s_2.a;
        Function0 getBaseUrl = s_2.b;
        // Checked before returnApi, so a missing a or b throws even when there is nothing to
        // build. sneakyThrow lets the checked Exception leave a method that does not declare it.
        if (getAppUrl == null || getBaseUrl == null) {
            throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
        }

        String loginFromUrl, refererUrl;

        String returnApi = params.returnApi;

        RenviTroImpl renviTroLogout = null;

        if (returnApi != null) {
            Function0 getApplicationId = s_2.c;
            if (getApplicationId == null) {
                // This call throws, so the constructor below never receives a null c.
                Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
            }

            renviTroLogout = new RenviTroImpl(returnApi, getAppUrl, getBaseUrl, getApplicationId);
        }
        // Without a return API there is no URL, and the callback is not called.
        if (renviTroLogout == null) {
            return;
        }

        String paramLoginFromUrl = params.loginFromUrl;
        if (paramLoginFromUrl != null) {
            // Each optional URL is decoded before it is added. An absent one adds no query
            // parameter.
            loginFromUrl = UrlDecoder.decodeUrl(paramLoginFromUrl);
        } else {
            loginFromUrl = null;
        }

        if (loginFromUrl != null) {
            renviTroLogout.addQueryParam("_ralletec_from_url", loginFromUrl);
        }

        String paramRefererUrlUrl = params.refererUrl;
        if (paramRefererUrlUrl != null) {
            refererUrl = UrlDecoder.decodeUrl(paramRefererUrlUrl);
        } else {
            refererUrl = null;
        }
        if (refererUrl != null) {
            renviTroLogout.addQueryParam("_ralletec_referer_url", refererUrl);
        }

        String logoutUrlString = renviTroLogout.getSpec();

        // A null spec ends the call silently. Otherwise the callback gets (URL,
        // loginUrlSuccessOrFailure), and the second value may be null.
        if (logoutUrlString == null) {
            return;
        } else {
            callback.invoke(logoutUrlString, params.loginUrlSuccessOrFailure);
        }
    }

    @Override
    public boolean canHandle(@NotNull LoginParams params) {
        String login = params.returnApi;
        // Example: returnApi "  " gives false; returnApi "x" with action "logout" gives true;
        // returnApi "x" with action "cancel" gives false.
        return login != null
                && !StringsKt.isBlank(login)
                && DurationFactory.listOf(new String[]{"login", "logout"}).contains(params.loginAction);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
