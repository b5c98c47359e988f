/*
 * Function reference bound to a NavigationMenuViewModel receiver. For each BridgeUrl it sets
 * footerVisible to false and then forwards the URL to linkOpener, in that order.
 */
package app.viewmodel;

import app.webbridge.BridgeUrl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResetHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object value) {
        BridgeUrl bridgeUrl = (BridgeUrl) value;
        Intrinsics.checkNotNullParameter(bridgeUrl, "p0");
        // The receiver must be a NavigationMenuViewModel; any other type fails with
        // ClassCastException on the first call.
        NavigationMenuViewModel navigationMenuViewModel = (NavigationMenuViewModel) this.receiver;
        navigationMenuViewModel.footerVisible.setValue(Boolean.FALSE);
        navigationMenuViewModel.linkOpener.invoke(bridgeUrl);
        return Unit.INSTANCE;
    }

    public LoadingResetHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
