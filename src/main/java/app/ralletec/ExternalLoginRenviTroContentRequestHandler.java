/*
 * Claims URLs that carry the _ralletec_action parameter and are not native-browser logins. resolve
 * does a check-and-set on the presenter's loginInProgress flag while holding the presenter's lock.
 * If a login is already showing, it returns NotHandled with LoginAlreadyShowing. Otherwise it sets
 * the flag, launches ShowLoginContentCoroutine in the presenter's scope, and returns at once. The
 * flag stays set until one of the presenter's flows clears it.
 */
package app.ralletec;

import android.content.Context;
import com.welbemex.beacon.altbeacon.StringUtilsKt;
import app.content.ContentRequest;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import internal.ViewChecks;
import renvitro.RenviTro;
import logging.Log2;
import util.UrlDecoder;
import brileno.PipelineResult;
import brileno.UnhandledReason;
import resolver.Resolver;
import text.LogTagRegistry;

/**
 * Shows the external login page, one at a time.
 */
public final class ExternalLoginRenviTroContentRequestHandler implements Resolver {
    public final ExternalLoginPresenter presenter;
    public final Context context;
    public final Flow<Integer> topBarColor;

    static {
        LogTagRegistry.register(23, "ExternalLoginRenviTroContentRequestHandler");
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        ExternalLoginPresenter externalLoginPresenter = this.presenter;
        RenviTro renviTro = contentRequest.url;
        Context context = this.context;
        Flow<Integer> topBarColor = this.topBarColor;
        // Locking the presenter makes the read and write of loginInProgress one step, so two
        // concurrent resolve calls cannot both see false and both launch.
        synchronized (externalLoginPresenter) {
            ViewChecks.checkParameterIsNotNull(renviTro, "loginRenviTro");
            ViewChecks.checkParameterIsNotNull(context, "context");
            ViewChecks.checkParameterIsNotNull(topBarColor, "topNavigationBarThemeBackgroundColor");
            // A second request that arrives while the first login is still showing is turned down
            // here, with the reason attached.
            if (externalLoginPresenter.loginInProgress) {
                return new PipelineResult.NotHandled(contentRequest, UnhandledReason.LoginAlreadyShowing.INSTANCE);
            }
            // Set before the launch, so a request that arrives while the coroutine is still
            // starting is already rejected.
            externalLoginPresenter.loginInProgress = true;
            // The launch does not wait for the coroutine, so resolve returns while the login is
            // still being shown.
            BuildersKt.launch(externalLoginPresenter.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowLoginContentCoroutine(externalLoginPresenter, renviTro, context, topBarColor, null));
            return PipelineResult.Ignored.INSTANCE;
        }
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        ViewChecks.checkParameterIsNotNull(contentRequest, "contentRequest");
        RenviTro renviTro = contentRequest.url;
        boolean z = false;
        // This is the reverse of the internal handler, which requires isNativeBrowserLogin to be
        // true. A URL with the action parameter can therefore satisfy at most one of the two
        // handlers.
        if (renviTro.isUrl() && renviTro.hasParameter("_ralletec_action") && !UrlDecoder.isNativeBrowserLogin(renviTro)) {
            z = true;
        }
        Log2.logger.log(StringUtilsKt.withFlag("canHandleContentRequest: ", z));
        return z;
    }

    public ExternalLoginRenviTroContentRequestHandler(ExternalLoginPresenter externalLoginContentPresenter, Context context, Flow<Integer> topNavigationBarThemeBackgroundColor) {
        ViewChecks.checkParameterIsNotNull(externalLoginContentPresenter, "externalLoginContentPresenter");
        ViewChecks.checkParameterIsNotNull(context, "context");
        ViewChecks.checkParameterIsNotNull(topNavigationBarThemeBackgroundColor, "topNavigationBarThemeBackgroundColor");
        this.presenter = externalLoginContentPresenter;
        this.context = context;
        this.topBarColor = topNavigationBarThemeBackgroundColor;
    }
}
