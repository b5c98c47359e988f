/*
 * Zero-argument factory whose stateless shared INSTANCE hands out empty LinkedHashSets.
 */
package app.api;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyLinkedSetFactory extends Lambda implements Function0 {
    public static final EmptyLinkedSetFactory INSTANCE = new EmptyLinkedSetFactory(0);

    public EmptyLinkedSetFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Returns a fresh set per call, so no two callers share one, and the set keeps insertion
        // order.
        return new LinkedHashSet<>();
    }
}
