/*
 * Singleton KoinComponent that lets code outside injected classes reach the global Koin container
 * through the default getKoin implementation.
 */
package wiring;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ConfigProvider implements KoinComponent {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override // components.ContainerComponent
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
