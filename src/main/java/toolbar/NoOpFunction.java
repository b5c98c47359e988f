/*
 * Shared zero-argument function that does nothing and returns Unit; NoneAction.NONE uses it as its
 * callback.
 */
package toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpFunction NO_OP = new NoOpFunction(0);

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoOpFunction(int i) {
        super(i);
    }
}
