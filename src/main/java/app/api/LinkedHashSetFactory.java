/*
 * Shared zero-argument function that returns a new, empty LinkedHashSet on each call, so callers
 * get insertion-ordered sets that are not shared between uses.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashSet;

public final class LinkedHashSetFactory extends Lambda implements Function0 {
    public static final LinkedHashSetFactory INSTANCE = new LinkedHashSetFactory(0);

    public LinkedHashSetFactory(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LinkedHashSet();
    }
}
