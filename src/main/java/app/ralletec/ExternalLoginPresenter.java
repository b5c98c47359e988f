package app.ralletec;

import coroutines.JobScope;
import continuation.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import flow.ApplyFlow;
import app.flow.DelegatingStateFlow;
import app.flow.FlowWrapper;
import flowlaunch.ChannelFlowAdapter;
import app.flow.MutableSharedFlow;
import functions.Supplier;
import functions.Transform;
import app.dependencies.CollectExternalLoginFlow;
import injection.ReferrerUrlSource;
import internal.ViewChecks;
import renvitro.RenviTro;
import welbemex.tordelor.activity.ActivityLifecycleMonitor;

/**
 * Tracks whether an external login page is showing; the flag is cleared on a login API response
 * and on an activity result.
 */
public final class ExternalLoginPresenter {
    /**
     * Set by the external login handler under this object's lock; cleared by the two collectors
     * started below.
     */
    public boolean loginInProgress;
    public final CoroutineScope coroutineScope;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    public final Supplier<RenviTro> loginReferrerUrl;
    public final Transform<Continuation<? super Unit>, Object> onResult;

    public ExternalLoginPresenter(JobScope coroutineScope, ActivityLifecycleMonitor activityLifecycleMonitor, ReferrerUrlSource loginReferrerUrl, DelegatingStateFlow loginApiResponse, MutableSharedFlow activityResult, CollectExternalLoginFlow onResult) {
        ViewChecks.checkParameterIsNotNull(coroutineScope, "coroutineScope");
        ViewChecks.checkParameterIsNotNull(activityLifecycleMonitor, "activityLifecycleMonitor");
        ViewChecks.checkParameterIsNotNull(loginApiResponse, "loginApiResponse");
        ViewChecks.checkParameterIsNotNull(activityResult, "activityResult");
        this.coroutineScope = coroutineScope;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        this.loginReferrerUrl = loginReferrerUrl;
        this.onResult = onResult;
        // Both collectors live as long as the given scope; once it is cancelled the flag is no
        // longer cleared.
        ChannelFlowAdapter.launchIn(new ApplyFlow(new FlowWrapper(loginApiResponse), new LoginFlagResetOnStart(this, null)), coroutineScope);
        // Only activity results that pass the filter clear the flag.
        ChannelFlowAdapter.launchIn(new ApplyFlow(new FilteredLoginResultFlow(new FlowWrapper(activityResult)), new LoginFlagResetOnResume(this, null)), coroutineScope);
    }
}
