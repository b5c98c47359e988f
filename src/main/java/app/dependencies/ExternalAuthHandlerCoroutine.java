/*
 * Builds the external authentication config from the current site-config response. It reads the
 * login URL and callback scheme from the response's authentication section and requires the static
 * fields a, b and c of s_2 to be set. It returns an ExternalAuthenticationHandler.Config only when
 * both a RenviTroImpl and a callback scheme exist, and null otherwise. invoke makes a fresh
 * instance through create and runs it at once with Unit.
 */
package app.dependencies;

import api.AuthenticationConfig;
import api.SiteConfigResult;
import core.ExternalAuthenticationHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import renvitro.RenviTro;
import renvitro.RenviTroImpl;
import kotlin.ResultKt;
import dependencies.EntryPointDependenciesImpl;

@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl$externalAuthenticationHandler$2$1", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class ExternalAuthHandlerCoroutine extends SuspendLambda implements Function1 {
    public final EntryPointDependenciesImpl dependencies;

    public ExternalAuthHandlerCoroutine(EntryPointDependenciesImpl entryPointDependenciesImpl, Continuation<? super ExternalAuthHandlerCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExternalAuthHandlerCoroutine(this.dependencies, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ExternalAuthHandlerCoroutine) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke passes Unit, so on that path
        // this does nothing.
        ResultKt.throwOnFailure(obj);
        // With no site-config response yet, authConfig, loginUrl and callbackScheme all stay null,
        // and the result is null once the field checks pass.
        SiteConfigResult currentValue = (SiteConfigResult) this.dependencies.getApiSequencer().siteConfigResponse.state.getValue();
        String callbackScheme = null;
        AuthenticationConfig authConfig = currentValue == null ? null : currentValue.authentication;
        String loginUrl = authConfig == null ? null : authConfig.loginUrl;
        // Fields a and b must both be non-null, or the exception at the end is thrown, even when
        // no login URL is configured.
        Function0 getAppUrl = androidx.lifecycle.s_2.a;
        if (getAppUrl != null) {
            Function0 getBaseUrl = androidx.lifecycle.s_2.b;
            if (getBaseUrl != null) {
                RenviTro renviTro = null;
                // Without a login URL no RenviTroImpl is built and the result is null. Field c is
                // checked only when a login URL exists, and a null c then throws
                // UninitializedPropertyAccessException.
                if (loginUrl != null) {
                    if (getAppUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
                        throw null;
                    }
                    if (getBaseUrl != null) {
                        Function0 getApplicationId = androidx.lifecycle.s_2.c;
                        if (getApplicationId != null) {
                            renviTro = new RenviTroImpl(loginUrl, getAppUrl, getBaseUrl, getApplicationId);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
                        throw null;
                    }
                }
                if (authConfig != null) {
                    callbackScheme = authConfig.callbackScheme;
                }
                // Example: loginUrl "L" with a null callback scheme builds a RenviTroImpl but
                // still returns null; with both values set, a Config is returned.
                if (renviTro != null && callbackScheme != null) {
                    return new ExternalAuthenticationHandler.Config(callbackScheme, renviTro);
                }
                return null;
            }
        }
        // The throw keyword only ends the branch for Java's flow checks; sneakyThrow throws the
        // exception itself.
        throw sneakyThrow(new Exception("RenviTroCreator.init() must be called before calling create()"));
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged, and callers can
        // throw a checked exception without a throws clause.
        throw (T) thrown;
    }
}
