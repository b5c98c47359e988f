package wiring;

import app.viewmodel.NavigationMenuViewBinder;

import functions.Supplier;

import runtime.LambdaBase;

/**
 * Stateless supplier that builds a fresh NavigationMenuViewBinder on each call.
 */
public final class WebSessionFactory extends LambdaBase implements Supplier {
    public static final WebSessionFactory INSTANCE = new WebSessionFactory(0);

    @Override // functions.Supplier
    public final Object invoke() {
        return new NavigationMenuViewBinder();
    }

    public WebSessionFactory(int i) {
        super(i);
    }
}
