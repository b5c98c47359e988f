package welbemex.tordelor.applock;

import java.util.List;

import welbemex.tordelor.applock.AppLockRepository.AppLockState.Locked;

/**
 * The action performed when the user chooses to log out of the authorities
 * associated with the [config].
 */
public final class SignOutAuthoritiesAction extends s9.l_2 implements r9.a_2 {
    public final AppLockUi ui;
    public final Locked config;

    public SignOutAuthoritiesAction(final AppLockUi ui, final Locked config) {
        super(0);

        this.ui = ui;
        this.config = config;
    }

    /**
     * The action performed when the user chooses to log out of the authorities
     * associated with the [config].
     */
    @Override
    public Object b() {
        // Signs out every authority listed in the captured Locked state, not only the one that
        // triggered the lock.
        final List<String> authorities = config.kgoAuthorities;
        ui.signOutAuthorities(authorities);
        return g9.m_2.a;
    }
}
