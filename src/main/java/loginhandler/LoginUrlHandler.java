/*
 * Handles the "login" action. It builds a URL object from the params' success-or-failure URL with
 * the three Function0 values in s_2, wraps it in a ContentRequest with an optional Referer header,
 * and passes that to the callback. When no such URL exists it shows a generic error toast instead.
 * s_2.a and s_2.b must be set before handle runs, or it throws.
 */
package loginhandler;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.s_2;

import app.content.ContentRequest;
import app.tordelor.net.HttpRequestParams;
import app.resources.StringResources;

import kotlin.collections.MapsKt;

import java.util.Map;

import renvitro.RenviTroImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LoginUrlHandler implements LoginParamsHandler {
    public final Function1<ContentRequest, Unit> callback;
    public final Context context;

    public LoginUrlHandler(@NotNull Context context, @NotNull Function1<ContentRequest, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The application context is stored and is used only for the error toast.
        this.context = applicationContext;
    }

    @Override
    public void handle(@NotNull LoginParams params) {
        Function0 getAppUrl = s_2.a;
        Function0 getBaseUrl = s_2.b;
        if (getAppUrl == null || getBaseUrl == null) {
            // Checked before loginUrl, so a missing a or b throws even when only the toast would
            // follow. sneakyThrow lets the checked Exception escape undeclared.
            throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
        }

        ContentRequest request;
        HttpRequestParams requestParams;

        String loginUrl = params.loginUrlSuccessOrFailure;
        RenviTroImpl urlBuilder = null;
        if (loginUrl != null) {
            Function0 getApplicationId = s_2.c;
            if (getApplicationId == null) {
                // This throws, so the constructor below never receives a null c.
                Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
            }

            urlBuilder = new RenviTroImpl(loginUrl, getAppUrl, getBaseUrl, getApplicationId);
        }

        if (urlBuilder == null) {
            // No login URL to open: show a generic error.
            Toast.makeText(context, StringResources.generic_error_description, 0).show();
        } else {
            String loginUrlString = urlBuilder.toUrlString();
            // Throws if the built URL has no string form, so the callback never receives a request
            // without a URL.
            Intrinsics.checkNotNull(loginUrlString);
            String refererUrl = params.refererUrl;
            // The Referer header is sent only when refererUrl is present; otherwise headers stay
            // null.
            Map headers = refererUrl != null ? MapsKt.mapOf(new Pair<>("Referer", refererUrl)) : null;
            requestParams = new HttpRequestParams(loginUrlString, null, headers, false, 26);
            request = new ContentRequest(urlBuilder, requestParams, null, null, null, 124);
            callback.invoke(request);
        }
    }

    @Override
    public boolean canHandle(@NotNull LoginParams params) {
        String login = params.loginAction;
        // Only the action is tested and returnApi is ignored. In a composite list, the order of
        // this handler and LoginLogoutUrlHandler therefore decides which one takes a "login" that
        // carries a return API.
        return Intrinsics.areEqual(login, "login");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
