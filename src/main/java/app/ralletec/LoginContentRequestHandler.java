/*
 * A single resolver for login requests. On first use it builds a first-match resolver over four
 * login handlers: app-scheme return, cached token, internal native-browser login and external
 * login page. canResolve admits only URL content and then asks that list. resolve hands the
 * request to the list. All constructor arguments are captured and used only when the list is
 * built.
 */
package app.ralletec;

import android.content.Context;
import app.content.ContentRequest;
import kotlinx.coroutines.flow.Flow;
import kotlin.Lazy;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import functions.QuaternaryAction;
import functions.Supplier;
import functions.Transform;
import kotlin.jvm.internal.Lambda;
import internal.ViewChecks;
import renvitro.RenviTro;
import loginhandler.LoginParamsHandler;
import brileno.PipelineResult;
import app.renvitro.requesthandler.ModalContentFunctionReference;
import resolver.FirstMatchResolver;
import resolver.Resolver;
import util.DurationFactory;

public final class LoginContentRequestHandler implements Resolver {
    /**
     * The handler list is built by HandlerListSupplier when canResolve or resolve first needs it,
     * and kept from then on.
     */
    public final Lazy handler$delegate;

    public LoginContentRequestHandler(Context context, Supplier createWebContentHttpUrlSchemeContentRequestHandler, Supplier loginReferrerUrl,
            kotlin.Function<?> biometricLoginFunction, CoroutineScope coroutineScope, Flow topNavigationBarThemeBackgroundColor,
            ExternalLoginPresenter externalLoginContentPresenter, LoginParamsHandler loginParamsHandler) {
        ViewChecks.checkParameterIsNotNull(context, "context");
        ViewChecks.checkParameterIsNotNull(coroutineScope, "coroutineScope");
        ViewChecks.checkParameterIsNotNull(createWebContentHttpUrlSchemeContentRequestHandler, "createWebContentHttpUrlSchemeContentRequestHandler");
        ViewChecks.checkParameterIsNotNull(loginParamsHandler, "loginParamsHandler");
        ViewChecks.checkParameterIsNotNull(topNavigationBarThemeBackgroundColor, "topNavigationBarThemeBackgroundColor");
        ViewChecks.checkParameterIsNotNull(loginReferrerUrl, "loginReferrerUrl");
        this.handler$delegate = LazyKt.lazy(new HandlerListSupplier(context, loginReferrerUrl, createWebContentHttpUrlSchemeContentRequestHandler, biometricLoginFunction,
                coroutineScope, topNavigationBarThemeBackgroundColor, externalLoginContentPresenter, loginParamsHandler));
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        // The isUrl check from canResolve is not repeated here; the request goes straight to the
        // handler list.
        return ((Resolver) this.handler$delegate.getValue()).resolve(contentRequest);
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        ViewChecks.checkParameterIsNotNull(contentRequest, "contentRequest");
        // The isUrl check runs first, so a non-URL request is rejected without building the
        // handler list.
        return contentRequest.url.isUrl() && ((Resolver) this.handler$delegate.getValue()).canResolve(contentRequest);
    }

    // Builds the login handlers, tried in this order.
    public static final class HandlerListSupplier extends Lambda implements Supplier {
        public final LoginParamsHandler loginParamsHandler;
        public final Supplier<RenviTro> loginReferrerUrl;
        public final Context context;
        public final CoroutineScope coroutineScope;
        /**
         * The constructor casts this to Function4, so a function that does not implement Function4
         * fails with ClassCastException when this object is created.
         */
        public final Function4 biometricLoginFunction;
        public final Supplier<Resolver> createWebContentHttpUrlSchemeContentRequestHandler;
        public final ExternalLoginPresenter externalLoginContentPresenter;
        public final Flow<Integer> topNavigationBarThemeBackgroundColor;

        public HandlerListSupplier(Context context, Supplier loginReferrerUrl, Supplier createWebContentHttpUrlSchemeContentRequestHandler,
                kotlin.Function<?> biometricLoginFunction, CoroutineScope coroutineScope, Flow topNavigationBarThemeBackgroundColor,
                ExternalLoginPresenter externalLoginContentPresenter, LoginParamsHandler loginParamsHandler) {
            // Zero arity, because invoke takes no arguments and builds the list on demand.
            super(0);
            this.loginParamsHandler = loginParamsHandler;
            this.loginReferrerUrl = loginReferrerUrl;
            this.context = context;
            this.coroutineScope = coroutineScope;
            this.biometricLoginFunction = (Function4) biometricLoginFunction;
            this.createWebContentHttpUrlSchemeContentRequestHandler = createWebContentHttpUrlSchemeContentRequestHandler;
            this.externalLoginContentPresenter = externalLoginContentPresenter;
            this.topNavigationBarThemeBackgroundColor = topNavigationBarThemeBackgroundColor;
        }

        @Override
        public final Object invoke() {
            // Each call builds fresh handler instances. The app-scheme and internal handlers share
            // the same loginReferrerUrl supplier. The internal and external handlers disagree on
            // isNativeBrowserLogin, so their relative order never decides between them for an
            // action-parameter URL.
            return new FirstMatchResolver(DurationFactory.listOf(new Resolver[]{
                    new AppSchemeLoginHandler(this.loginParamsHandler, this.loginReferrerUrl),
                    new CachedTokenLoginRenviTroContentRequestHandler(this.context, this.coroutineScope, this.loginParamsHandler, this.biometricLoginFunction),
                    new InternalLoginRenviTroContentRequestHandler(this.createWebContentHttpUrlSchemeContentRequestHandler, this.loginReferrerUrl),
                    new ExternalLoginRenviTroContentRequestHandler(this.externalLoginContentPresenter, this.context, this.topNavigationBarThemeBackgroundColor)}));
        }
    }
}
