package app.content;

import welbemex.tordelor.network.NetworkStatus;
import resources.ResourceProvider;
import kotlin.jvm.internal.Intrinsics;
import app.resources.StringResources;

public final class ConnectivityViewModel extends androidx.lifecycle.i1_2 {
    public final fa.f_2<NetworkStatus> networkStatus;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.lifecycle.o0_2<Boolean> isOffline = new androidx.lifecycle.o0_2<>(Boolean.FALSE);
    public final androidx.lifecycle.g_2 connectivityFlow;
    public final String offlineMessage;
    public final fa.z0_2 retryChannel;

    public ConnectivityViewModel(fa.c_2 networkStatus, ResourceProvider resourceProvider, ha.f_2 scope) {
        super();
        Intrinsics.checkNotNullParameter(networkStatus, "networkStatus");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.networkStatus = networkStatus;
        this.scope = scope;
        // The flow is built from a job bound to this view model, so it shares the view model's
        // lifetime.
        this.connectivityFlow = androidx.lifecycle.i_2.b(new IsConnectedJob(this, null));
        this.offlineMessage = resourceProvider.getString(StringResources.showing_offline_content);
        // A retry channel with no replay, for one-off retry signals.
        this.retryChannel = fa.b1_2.b(0, 0, 7);
    }
}
