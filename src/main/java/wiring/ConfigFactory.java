/*
 * A shared no-argument lambda that creates a new ResolvedViewBinder on each invoke, so callers
 * never share a binder.
 */
package wiring;

import app.viewmodel.ResolvedViewBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
    public static final ConfigFactory INSTANCE = new ConfigFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new ResolvedViewBinder();
    }

    public ConfigFactory(int i) {
        super(i);
    }
}
