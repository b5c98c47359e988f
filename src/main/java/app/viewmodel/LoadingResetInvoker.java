package app.viewmodel;

import app.webbridge.BridgeUrl;

/**
 * Bound function that takes a menu link. It closes the navigation menu first and then passes the
 * link on to the view model's link handler.
 */
public final class LoadingResetInvoker extends s9.j_2 implements r9.l_2 {
    @Override
    public final Object invoke(Object value) {
        BridgeUrl bridgeUrl = (BridgeUrl) value;
        s9.k_2.e(bridgeUrl, "p0");
        NavigationMenuViewModel navigationMenuViewModel = (NavigationMenuViewModel) this.e;
        // The menu is closed before the link is handled, so the handler sees the menu as already
        // shut.
        navigationMenuViewModel.menuOpen.k(Boolean.FALSE);
        navigationMenuViewModel.onLinkClick.invoke(bridgeUrl);
        return g9.m_2.a;
    }

    public LoadingResetInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
