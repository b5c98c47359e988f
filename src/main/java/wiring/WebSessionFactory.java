package wiring;

import app.viewmodel.NavigationMenuViewBinder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared lambda that builds a new NavigationMenuViewBinder on every invoke. The 0 given to the
 * Lambda constructor is its arity.
 */
public final class WebSessionFactory extends Lambda implements Function0 {
    public static final WebSessionFactory INSTANCE = new WebSessionFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new NavigationMenuViewBinder();
    }

    public WebSessionFactory(int i) {
        super(i);
    }
}
