/*
 * Gives Java and other non-Koin code one shared KoinComponent, whose container is looked up in the
 * global context on every call.
 */
package core;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * The application's handle on the started Koin container, for code outside any Koin-managed
 * class.
 */
public final class AppKoinComponent implements KoinComponent {
    public static final AppKoinComponent INSTANCE = new AppKoinComponent();

    private AppKoinComponent() {
    }

    @Override
    public Koin getKoin() {
        // GlobalContext.get throws if Koin has not been started, so this works only after startup.
        return GlobalContext.INSTANCE.get();
    }
}
