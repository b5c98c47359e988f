/*
 * Reads the entry of the configuration carried by the API sequencer's current menus response. It
 * returns null when there is no menus result yet or the result has no configuration.
 */
package app.dependencies;

import api.MenusResult;
import configuration.Configuration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class ConfigEntryProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public ConfigEntryProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        // Read at each call, so callers see the latest menus response rather than one captured at
        // construction.
        MenusResult menusResult = (MenusResult) this.dependencies.getApiSequencer().menusResponse.state.getValue();
        Configuration configuration = null;
        if (menusResult != null) {
            configuration = menusResult.configuration;
        }
        Object entry = null;
        if (configuration != null) {
            entry = configuration.entry;
        }
        return entry;
    }
}
