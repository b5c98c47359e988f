package wiring;

import functions.Supplier;

import site.TordelorSite;

/**
 * Returns the site base URL as it stands at call time.
 */
public final class ConstantProvider implements Supplier {
    @Override // functions.Supplier
    public final Object invoke() {
        return TordelorSite.baseUrl;
    }
}
