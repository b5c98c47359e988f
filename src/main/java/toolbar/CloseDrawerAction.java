/*
 * A NavigationAction subtype that only passes its callback to the superclass.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseDrawerAction extends NavigationAction {
    public CloseDrawerAction(Function0<Unit> supplier) {
        super(supplier);
    }
}
