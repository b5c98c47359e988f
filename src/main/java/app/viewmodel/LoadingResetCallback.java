/*
 * Function reference bound to a NavigationMenuViewModel receiver. For each RenviTro value it hides
 * the view model's footer and then passes the value to its linkOpener.
 */
package app.viewmodel;

import renvitro.RenviTro;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResetCallback extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object value) {
        RenviTro bridgeUrl = (RenviTro) value;
        // A null argument throws here, before the footer is hidden or the link opener runs.
        Intrinsics.checkNotNullParameter(bridgeUrl, "p0");
        NavigationMenuViewModel navigationMenuViewModel = (NavigationMenuViewModel) this.receiver;
        navigationMenuViewModel.footerVisible.setValue(Boolean.FALSE);
        navigationMenuViewModel.linkOpener.invoke(bridgeUrl);
        return Unit.INSTANCE;
    }

    public LoadingResetCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
