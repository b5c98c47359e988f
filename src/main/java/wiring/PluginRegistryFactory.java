package wiring;

import kotlin.jvm.functions.Function0;

import app.plugin.FullscreenPluginViewModelBinder;

import kotlin.jvm.internal.Lambda;

/**
 * Shared lambda instance that creates a new FullscreenPluginViewModelBinder on every invoke. The 0
 * passed to Lambda is its arity.
 */
public final class PluginRegistryFactory extends Lambda implements Function0 {
    public static final PluginRegistryFactory INSTANCE = new PluginRegistryFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new FullscreenPluginViewModelBinder();
    }

    public PluginRegistryFactory(int i) {
        super(i);
    }
}
