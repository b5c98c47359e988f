/*
 * Stateless factory whose shared INSTANCE supplies a new, empty LinkedHashSet on request.
 */
package app.api;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyLinkedSetFactory2 extends Lambda implements Function0 {
    public static final EmptyLinkedSetFactory2 INSTANCE = new EmptyLinkedSetFactory2(0);

    public EmptyLinkedSetFactory2(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Each call allocates its own insertion-ordered set, so nothing is shared between callers.
        return new LinkedHashSet<>();
    }
}
