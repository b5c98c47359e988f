/*
 * A shared lambda instance whose invoke creates a new NavigationMenuBinder on every call. The 0
 * given to Lambda is its arity.
 */
package wiring;

import app.viewmodel.NavigationMenuBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CacheEntryFactory extends Lambda implements Function0 {
    public static final CacheEntryFactory INSTANCE = new CacheEntryFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new NavigationMenuBinder();
    }

    public CacheEntryFactory(int i) {
        super(i);
    }
}
