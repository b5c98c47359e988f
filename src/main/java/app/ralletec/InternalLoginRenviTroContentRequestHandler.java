/*
 * Claims action-parameter URLs that are native-browser logins and that the wrapped web-content
 * resolver also accepts. resolve rebuilds the request's URL from a prepared login referer and the
 * referrer's earlier OAuth provider URL, using three providers read from s_2. It then passes a
 * copy of the request to the wrapped resolver and returns that result. If the first two providers
 * are unset, an exception is thrown instead. The wrapped resolver is created lazily and shared by
 * both methods.
 */
package app.ralletec;

import androidx.lifecycle.s_2;
import com.welbemex.beacon.altbeacon.StringUtilsKt;
import app.content.ContentRequest;
import kotlin.Lazy;
import kotlin.LazyKt;
import functions.Supplier;
import app.tordelor.net.HttpRequestParams;
import kotlin.jvm.internal.Lambda;
import internal.ViewChecks;
import renvitro.RenviTro;
import renvitro.RenviTroImpl;
import renvitro.UrlTypeSet;
import logging.Log2;
import util.UrlDecoder;
import brileno.PipelineResult;
import resolver.Resolver;
import text.LogTagRegistry;
import kotlin.jvm.functions.Function0;

public final class InternalLoginRenviTroContentRequestHandler implements Resolver {
    public final Supplier<RenviTro> loginReferrerUrl;
    /**
     * Created through HandlerSupplier on first use by either canResolve or resolve; after that,
     * the same resolver is reused.
     */
    public final Lazy handler$delegate;

    static {
        LogTagRegistry.register(23, "InternalLoginRenviTroContentRequestHandler");
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        try {
            // Taken before anything else, so the first resolve call creates the wrapped resolver
            // even if this call then throws.
            Resolver value = (Resolver) this.handler$delegate.getValue();
            UrlTypeSet referrerUrl = (RenviTro) this.loginReferrerUrl.invoke();
            RenviTroImpl loginUrl = null;
            // With no referrer, null is passed as the earlier provider URL to prepareLoginReferer.
            String originalPreviousUrlOfOAuthProvider = referrerUrl != null ? referrerUrl.getOriginalPreviousUrlOfOAuthProvider() : null;
            RenviTro renviTro = contentRequest.url;
            String prepareLoginReferer = UrlDecoder.prepareLoginReferer(renviTro, originalPreviousUrlOfOAuthProvider);
            Function0 baseUrlProvider = s_2.a;
            // If s_2.a or s_2.b is null, control skips to the exception below. s_2.c is checked
            // only when a referer was prepared.
            if (baseUrlProvider != null) {
                Function0 urlTypeProvider = s_2.b;
                if (urlTypeProvider != null) {
                    if (prepareLoginReferer != null) {
                        Function0 applicationIdProvider = s_2.c;
                        if (applicationIdProvider == null) {
                            ViewChecks.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                        loginUrl = new RenviTroImpl(prepareLoginReferer, baseUrlProvider, urlTypeProvider, applicationIdProvider);
                    }
                    // When no referer was prepared, loginUrl stays null and the request keeps its
                    // own URL.
                    RenviTro requestUrl = loginUrl == null ? renviTro : loginUrl;
                    HttpRequestParams params = contentRequest.httpRequestParams;
                    String mappedUrl;
                    // The HTTP request URL becomes the login URL's mapped URL. It falls back to
                    // the request's current requestUrl when there is no login URL or its mapping
                    // is null.
                    if (loginUrl == null || (mappedUrl = loginUrl.getMappedUrl()) == null) {
                        mappedUrl = contentRequest.httpRequestParams.requestUrl;
                    }
                    // The copy replaces the content URL and the HTTP request URL; whatever the
                    // wrapped resolver returns is passed back unchanged.
                    return value.resolve(ContentRequest.copy(contentRequest, requestUrl, HttpRequestParams.copy(params, mappedUrl, null, null, null, 30), null, null, 124));
                }
            }
            // The URL creator's providers are only set once it has been initialised.
            throw new Exception("RenviTroCreator.init() must be called before calling create()");
        } catch (Throwable thrown) {
            // Any Throwable, including the exception above, leaves this method as it is, not
            // wrapped; rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        ViewChecks.checkParameterIsNotNull(contentRequest, "contentRequest");
        RenviTro renviTro = contentRequest.url;
        boolean z = false;
        // The wrapped resolver is asked first, so this check creates it even for non-URL requests.
        // The checks then run left to right and stop at the first false.
        if (((Resolver) this.handler$delegate.getValue()).canResolve(contentRequest) && renviTro.isUrl() && renviTro.hasParameter("_ralletec_action") && UrlDecoder.isNativeBrowserLogin(renviTro)) {
            z = true;
        }
        Log2.logger.log(StringUtilsKt.withFlag("canHandleContentRequest: ", z));
        return z;
    }

    public InternalLoginRenviTroContentRequestHandler(Supplier<? extends Resolver> createWebContentHttpUrlSchemeContentRequestHandler, Supplier<? extends RenviTro> loginReferrerUrl) {
        ViewChecks.checkParameterIsNotNull(createWebContentHttpUrlSchemeContentRequestHandler, "createWebContentHttpUrlSchemeContentRequestHandler");
        ViewChecks.checkParameterIsNotNull(loginReferrerUrl, "loginReferrerUrl");
        this.loginReferrerUrl = (Supplier<RenviTro>) loginReferrerUrl;
        this.handler$delegate = LazyKt.lazy(new HandlerSupplier(createWebContentHttpUrlSchemeContentRequestHandler));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Defers the call to the creation supplier until the lazy delegate first needs the resolver;
     * super(0) marks it as taking no arguments.
     */
    public static final class HandlerSupplier extends Lambda implements Supplier {
        public final Supplier<Resolver> createWebContentHttpUrlSchemeContentRequestHandler;

        public HandlerSupplier(Supplier<? extends Resolver> createWebContentHttpUrlSchemeContentRequestHandler) {
            super(0);
            this.createWebContentHttpUrlSchemeContentRequestHandler = (Supplier<Resolver>) createWebContentHttpUrlSchemeContentRequestHandler;
        }

        @Override
        public final Object invoke() {
            // The cast fails with ClassCastException if the supplier returns something that is not
            // a Resolver.
            return (Resolver) this.createWebContentHttpUrlSchemeContentRequestHandler.invoke();
        }
    }
}
