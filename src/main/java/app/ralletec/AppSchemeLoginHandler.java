/*
 * Handles requests whose URL contains the configured login return URL. canResolve runs a
 * case-sensitive substring test on the URL string. resolve turns the URL into a map, pairs it with
 * the current login referrer, and passes the resulting LoginParams to the login parameter handler.
 * It then returns Ignored without producing content.
 */
package app.ralletec;

import com.welbemex.beacon.altbeacon.StringUtilsKt;
import app.content.ContentRequest;
import functions.Supplier;
import internal.ViewChecks;
import renvitro.RenviTro;
import renvitro.UrlTypeSet;
import logging.Log2;
import loginhandler.LoginParams;
import loginhandler.LoginParamsHandler;
import brileno.PipelineResult;
import resolver.Resolver;
import text.LogTagRegistry;
import kotlin.text.StringsKt;
import wiring.LoginUrls;
import util.DurationFactory;

public final class AppSchemeLoginHandler implements Resolver {
    public final LoginParamsHandler loginParamsHandler;
    /**
     * Read again on every resolve, so each request pairs with the referrer current at that moment.
     */
    public final Supplier<RenviTro> loginReferrerUrl;

    static {
        LogTagRegistry.register(23, "AppPackageSchemeLoginRenviTroContentRequestHandler");
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        RenviTro referrerUrl = this.loginReferrerUrl.invoke();
        RenviTro renviTro = contentRequest.url;
        ViewChecks.checkParameterIsNotNull(renviTro, "renviTro");
        // DurationFactory.toUrl turns the URL into the map that fromMap expects; the referrer goes
        // in as a separate argument.
        LoginParams loginParams = LoginParams.LoginParamsFactory.fromMap(DurationFactory.toUrl(renviTro), referrerUrl);
        this.loginParamsHandler.handle(loginParams);
        // The login work is done by the handler call above, so the pipeline gets no content back.
        return PipelineResult.Ignored.INSTANCE;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        ViewChecks.checkParameterIsNotNull(contentRequest, "contentRequest");
        UrlTypeSet urlTypeSet = contentRequest.url;
        boolean z = false;
        // Non-URL content and URL content without a URL string both leave z false.
        if (urlTypeSet.isUrl()) {
            String urlString = urlTypeSet.getUrlString();
            if (urlString != null) {
                String str = LoginUrls.loginReturnUrl;
                ViewChecks.checkExpressionValueIsNotNull(str, "PLAIN_URL_NO_TABS");
                if (StringsKt.contains(urlString, str, false)) {
                    z = true;
                }
            } else {
                z = false;
            }
        }
        // Logs the decision on every call, whether it is true or false.
        Log2.logger.log(StringUtilsKt.withFlag("canHandleContentRequest: ", z));
        return z;
    }

    public AppSchemeLoginHandler(LoginParamsHandler loginParamsHandler, Supplier<? extends RenviTro> loginReferrerUrl) {
        ViewChecks.checkParameterIsNotNull(loginParamsHandler, "loginParamsHandler");
        ViewChecks.checkParameterIsNotNull(loginReferrerUrl, "loginReferrerUrl");
        this.loginParamsHandler = loginParamsHandler;
        this.loginReferrerUrl = (Supplier<RenviTro>) loginReferrerUrl;
    }
}
