package wiring;

import components.ContainerComponent;

import container.IO;

/**
 * Singleton whose container comes from the interface's default.
 */
public final class ConfigProvider implements ContainerComponent {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override // components.ContainerComponent
    public final IO getContainer() {
        return ContainerComponent.Defaults.getContainer();
    }
}
