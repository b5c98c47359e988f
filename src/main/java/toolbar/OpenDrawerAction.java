/*
 * A NavigationAction subtype; NavigationActionMerger lets a real given action override it.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenDrawerAction extends NavigationAction {
    public OpenDrawerAction(Function0<Unit> supplier) {
        super(supplier);
    }
}
