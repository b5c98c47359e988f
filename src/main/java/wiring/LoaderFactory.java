package wiring;

import app.viewmodel.SplashViewBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument lambda that returns a fresh SplashViewBinder on every invoke. The 0 given to
 * Lambda is its arity.
 */
public final class LoaderFactory extends Lambda implements Function0 {
    public static final LoaderFactory INSTANCE = new LoaderFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SplashViewBinder();
    }

    public LoaderFactory(int i) {
        super(i);
    }
}
