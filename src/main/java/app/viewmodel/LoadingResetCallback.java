package app.viewmodel;

import app.webbridge.BridgeUrl;

/**
 * Bound function that takes a menu link. It closes the navigation menu, then hands the link to the
 * view model's link handler.
 */
public final class LoadingResetCallback extends s9.j_2 implements r9.l_2 {
    @Override
    public final Object invoke(Object value) {
        BridgeUrl bridgeUrl = (BridgeUrl) value;
        s9.k_2.e(bridgeUrl, "p0");
        NavigationMenuViewModel navigationMenuViewModel = (NavigationMenuViewModel) this.e;
        // Closing happens first, so the menu is already shut when the link handler runs.
        navigationMenuViewModel.menuOpen.k(Boolean.FALSE);
        navigationMenuViewModel.onLinkClick.invoke(bridgeUrl);
        return g9.m_2.a;
    }

    public LoadingResetCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
