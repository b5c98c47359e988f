package welbemex.tordelor.applock;

import java.util.List;

import welbemex.tordelor.applock.AppLockRepository.AppLockState.Locked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The action performed when the user chooses to log out of the authorities
 * associated with the [config].
 */
public final class SignOutAuthoritiesAction extends Lambda implements Function0 {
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
    public Object invoke() {
        // Signs out every authority listed in the captured Locked state, not only the one that
        // triggered the lock.
        final List<String> authorities = config.kgoAuthorities;
        ui.signOutAuthorities(authorities);
        return Unit.INSTANCE;
    }
}
