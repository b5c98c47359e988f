/*
 * Owns the loginInProgress flag that ExternalLoginRenviTroContentRequestHandler uses to allow one
 * external login at a time. The constructor starts two collections in the given scope. Each
 * emission on loginApiResponse, and each activity result that passes FilteredLoginResultFlow,
 * clears the flag. Both collections run as long as the scope does. The scope is also used by the
 * request handler to launch the login coroutine.
 */
package app.ralletec;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.flow.FlowWrapper;
import functions.Supplier;
import functions.Transform;
import internal.ViewChecks;
import renvitro.RenviTro;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

/**
 * Tracks whether an external login page is showing; the flag is cleared on a login API response
 * and on an activity result.
 */
public final class ExternalLoginPresenter {
    /**
     * Set to true only inside a block synchronized on this presenter, by the request handler. The
     * two reset lambdas set it back to false without taking that lock.
     */
    public boolean loginInProgress;
    public final CoroutineScope coroutineScope;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    public final Supplier<RenviTro> loginReferrerUrl;
    public final kotlin.Function<Unit> onResult;

    public ExternalLoginPresenter(CoroutineScope coroutineScope, ActivityLifecycleMonitor activityLifecycleMonitor, Supplier loginReferrerUrl, Flow loginApiResponse, Flow activityResult, kotlin.Function<Unit> onResult) {
        ViewChecks.checkParameterIsNotNull(coroutineScope, "coroutineScope");
        ViewChecks.checkParameterIsNotNull(activityLifecycleMonitor, "activityLifecycleMonitor");
        ViewChecks.checkParameterIsNotNull(loginApiResponse, "loginApiResponse");
        ViewChecks.checkParameterIsNotNull(activityResult, "activityResult");
        this.coroutineScope = coroutineScope;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        this.loginReferrerUrl = loginReferrerUrl;
        this.onResult = onResult;
        // launchIn starts collecting at once. Every element of loginApiResponse, whatever its
        // content, runs LoginFlagResetOnStart, which clears the flag.
        FlowKt.launchIn(FlowKt.onEach(new FlowWrapper(loginApiResponse), new LoginFlagResetOnStart(this, null)), coroutineScope);
        // Activity results go through FilteredLoginResultFlow first, so only the results it lets
        // through reach LoginFlagResetOnResume and clear the flag.
        FlowKt.launchIn(FlowKt.onEach(new FilteredLoginResultFlow(new FlowWrapper(activityResult)), new LoginFlagResetOnResume(this, null)), coroutineScope);
    }
}
