/*
 * Maps a page key to the value stored on its PageStore entry by looking the key up in the static
 * PageStore.byKey table.
 */
package app.dependencies;

import pages.PageStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BadgeLookup extends Lambda implements Function1 {
    public static final BadgeLookup INSTANCE = new BadgeLookup(1);

    public BadgeLookup(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        PageStore page = (PageStore) PageStore.byKey.get(it);
        // A key that byKey does not hold yields null instead of an error, so callers must handle a
        // missing badge.
        if (page != null) {
            return page.value;
        }
        return null;
    }
}
