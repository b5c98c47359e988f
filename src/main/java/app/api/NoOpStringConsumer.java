/*
 * String callback that does nothing but reject null: a null argument makes checkNotNullParameter
 * throw, and any other value returns Unit.
 */
package app.api;

import kotlin.Unit;
import functions.Transform;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpStringConsumer extends Lambda implements Transform {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer(1);

    public NoOpStringConsumer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "it");
        return Unit.INSTANCE;
    }
}
