package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of all toolbar navigation actions; the subclass selects icon and description, the callback
 * runs on click.
 */
public abstract class NavigationAction {
    public final Function0<Unit> action;

    public NavigationAction(Function0 supplier) {
        this.action = supplier;
    }

    // Not meant to be called; every action is created with its callback.
    public NavigationAction() {
        // Always throws, so no action exists without a callback.
        throw null;
    }
}
