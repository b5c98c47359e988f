/*
 * The no-navigation action; code compares against the shared NONE, whose callback does nothing.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoneAction extends NavigationAction {
    public static final NoneAction NONE = new NoneAction(NoOpFunction.NO_OP);

    public NoneAction(Function0<Unit> supplier) {
        super(supplier);
    }
}
