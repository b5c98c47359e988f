package app.ralletec;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import app.flow.FlowWrapper;
import kotlinx.coroutines.flow.MutableSharedFlow;
import functions.Supplier;
import functions.Transform;
import app.dependencies.CollectExternalLoginFlow;
import injection.ReferrerUrlSource;
import kotlin.jvm.internal.Intrinsics;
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

    public ExternalLoginPresenter(CoroutineScope coroutineScope, ActivityLifecycleMonitor activityLifecycleMonitor, ReferrerUrlSource loginReferrerUrl, StateFlow loginApiResponse, MutableSharedFlow activityResult, CollectExternalLoginFlow onResult) {
        Intrinsics.checkParameterIsNotNull(coroutineScope, "coroutineScope");
        Intrinsics.checkParameterIsNotNull(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkParameterIsNotNull(loginApiResponse, "loginApiResponse");
        Intrinsics.checkParameterIsNotNull(activityResult, "activityResult");
        this.coroutineScope = coroutineScope;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        this.loginReferrerUrl = loginReferrerUrl;
        this.onResult = onResult;
        // Both collectors live as long as the given scope; once it is cancelled the flag is no
        // longer cleared.
        FlowKt.launchIn(FlowKt.onEach(new FlowWrapper(loginApiResponse), new LoginFlagResetOnStart(this, null)), coroutineScope);
        // Only activity results that pass the filter clear the flag.
        FlowKt.launchIn(FlowKt.onEach(new FilteredLoginResultFlow(new FlowWrapper(activityResult)), new LoginFlagResetOnResume(this, null)), coroutineScope);
    }
}
