/*
 * View model that turns a flow of network statuses into connectivity state that can be observed,
 * and offers a retry signal. connectivityFlow is a LiveData whose builder block, IsConnectedJob,
 * collects networkStatus and emits whether each status is not Offline. retryChannel is a shared
 * flow that RefreshJob emits Unit into. isOffline starts at false, and offlineMessage is read once
 * from resources at construction.
 */
package app.content;

import welbemex.tordelor.network.NetworkStatus;
import resources.ResourceProvider;
import kotlin.jvm.internal.Intrinsics;
import app.resources.StringResources;

public final class ConnectivityViewModel extends androidx.lifecycle.ViewModel {
    public final kotlinx.coroutines.flow.Flow<NetworkStatus> networkStatus;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Starts as false; nothing in this class changes it.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> isOffline = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    /**
     * Holds null until the LiveData is observed and IsConnectedJob has emitted, so readers must
     * allow for no value yet.
     */
    public final androidx.lifecycle.LiveData<Boolean> connectivityFlow;
    public final String offlineMessage;
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Unit> retryChannel;

    public ConnectivityViewModel(kotlinx.coroutines.flow.Flow<NetworkStatus> networkStatus, ResourceProvider resourceProvider, kotlinx.coroutines.CoroutineScope scope) {
        super();
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.networkStatus = networkStatus;
        this.scope = scope;
        // The builder block runs while the LiveData has active observers and is cancelled after
        // DEFAULT_TIMEOUT without them; observing again after such a cancellation runs the block
        // again.
        this.connectivityFlow = androidx.lifecycle.CoroutineLiveDataKt.liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, androidx.lifecycle.CoroutineLiveDataKt.DEFAULT_TIMEOUT, new IsConnectedJob(this, null));
        this.offlineMessage = resourceProvider.getString(StringResources.showing_offline_content);
        // No replay and no extra buffer, with SUSPEND: an emit waits until every current
        // subscriber has taken the value, and a value emitted with no subscribers is dropped.
        this.retryChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    /**
     * The body of connectivityFlow: emits, for each network status, whether the device is
     * connected (any status but Offline).
     */
    public static final class IsConnectedJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final ConnectivityViewModel viewModel;
        /**
         * The LiveDataScope given by the builder, stored by create and used for emitting.
         */
        public Object liveDataScope;
        /**
         * Position in the state machine: 0 before collecting, 1 after resuming from collect.
         */
        public int label;

        public IsConnectedJob(ConnectivityViewModel viewModel, kotlin.coroutines.Continuation<? super IsConnectedJob> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.viewModel = viewModel;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
            IsConnectedJob job = new IsConnectedJob(this.viewModel, (kotlin.coroutines.Continuation) continuation);
            job.liveDataScope = value;
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((IsConnectedJob) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0: {
                    kotlin.ResultKt.throwOnFailure(result);
                    final androidx.lifecycle.LiveDataScope<Boolean> scope = (androidx.lifecycle.LiveDataScope<Boolean>) this.liveDataScope;
                    // Example: any non-Offline status emits true and Offline emits false; emit is
                    // itself a suspending call.
                    kotlinx.coroutines.flow.FlowCollector<NetworkStatus> collector = (status, continuation) ->
                            scope.emit(Boolean.valueOf(!(status instanceof NetworkStatus.Offline)), continuation);
                    // label is set before collect so that, if collect suspends, resuming enters
                    // case 1.
                    this.label = 1;
                    if (this.viewModel.networkStatus.collect(collector, this) == suspended) {
                        return suspended;
                    }
                    // Reached only if collect returns, which means networkStatus completed; the
                    // LiveData then keeps its last value.
                    break;
                }
                case 1:
                    // Resumed after collect finished; a failed result is rethrown here.
                    kotlin.ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Sends one retry signal on retryChannel. */
    public static final class RefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public final ConnectivityViewModel viewModel;
        public int label;

        public RefreshJob(ConnectivityViewModel viewModel, kotlin.coroutines.Continuation<? super RefreshJob> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.viewModel = viewModel;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshJob(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((RefreshJob) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(result);
                    // Set before emit so that resuming after a suspended emit goes to case 1 and
                    // finishes.
                    this.label = 1;
                    // Suspends while subscribers of retryChannel take the value; with no
                    // subscribers the emit returns at once and the signal is lost.
                    if (this.viewModel.retryChannel.emit(kotlin.Unit.INSTANCE, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    kotlin.ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
