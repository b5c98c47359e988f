/*
 * Opens a link as a screen. It builds a NavigationEntry around a UrlLoadRequest for the link's URL
 * and sends it to the first destination able to take it. The main presenter comes first, then the
 * secondary presenter, and otherwise NavigationLauncher launches it from the host.
 */
package app.dependencies;

import data.UrlLoadRequest;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavigationEntry;
import navigation.NavigationLauncher;
import presentation.ScreenPresenter;
import url.Link;
import kotlin.jvm.internal.FunctionReferenceImpl;
import dependencies.EntryPointDependenciesImpl;

public final class ScreenRequestHandler extends FunctionReferenceImpl implements Function1 {
    public ScreenRequestHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Link p0 = (Link) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
        entryPointDependenciesImpl.getClass();
        String url = p0.getUrl();
        // A link without a URL fails here, before any presenter is touched.
        Intrinsics.checkNotNull(url);
        UrlLoadRequest urlLoading = new UrlLoadRequest(url, null, null, false, 30);
        NavigationEntry entry = new NavigationEntry(p0, urlLoading, null, null, null, 124);
        // A presenter counts as available only while its listener is set.
        if (entryPointDependenciesImpl.getMainPresenter().listener != null) {
            entryPointDependenciesImpl.getMainPresenter().present(entry);
        } else {
            // secondaryPresenter is a Lazy, so it is created on first access here, and only when
            // the main presenter has no listener.
            Lazy presenter = entryPointDependenciesImpl.secondaryPresenter;
            if (((ScreenPresenter) presenter.getValue()).listener != null) {
                ((ScreenPresenter) presenter.getValue()).present(entry);
            } else {
                NavigationLauncher.launch(entryPointDependenciesImpl.getHost(), entry);
            }
        }
        return Unit.INSTANCE;
    }
}
