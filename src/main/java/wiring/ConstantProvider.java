/*
 * Zero-argument function returning TordelorSite.baseUrl, read again at each call rather than
 * captured once.
 */
package wiring;

import kotlin.jvm.functions.Function0;

import site.TordelorSite;

public final class ConstantProvider implements Function0 {
    @Override // functions.Supplier
    public final Object invoke() {
        return TordelorSite.baseUrl;
    }
}
