/*
 * Bound function reference that, given a BridgeUrl, first sets the receiver's footerVisible to
 * false and then opens the URL through the receiver's linkOpener.
 */
package app.viewmodel;

import app.webbridge.BridgeUrl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResetInvoker extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object value) {
        BridgeUrl bridgeUrl = (BridgeUrl) value;
        // A null input throws before either step, so a failed call leaves the footer state
        // unchanged.
        Intrinsics.checkNotNullParameter(bridgeUrl, "p0");
        NavigationMenuViewModel navigationMenuViewModel = (NavigationMenuViewModel) this.receiver;
        navigationMenuViewModel.footerVisible.setValue(Boolean.FALSE);
        navigationMenuViewModel.linkOpener.invoke(bridgeUrl);
        return Unit.INSTANCE;
    }

    public LoadingResetInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
