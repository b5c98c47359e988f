package wiring;

import app.viewmodel.SplashViewBinder;

import functions.Supplier;

import runtime.LambdaBase;

/**
 * Stateless supplier that builds a fresh SplashViewBinder on each call.
 */
public final class LoaderFactory extends LambdaBase implements Supplier {
    public static final LoaderFactory INSTANCE = new LoaderFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new SplashViewBinder();
    }

    public LoaderFactory(int i) {
        super(i);
    }
}
