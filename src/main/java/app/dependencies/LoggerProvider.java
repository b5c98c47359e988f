/*
 * Builds device information for logging from the application context and the device metadata
 * repository, using DeviceInformationFactory.
 */
package app.dependencies;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import welbemex.tordelor.logging.DeviceInformation.DeviceInformationFactory;
import dependencies.EntryPointDependenciesImpl;

public final class LoggerProvider extends Lambda implements Function0 {
    public final EntryPointDependenciesImpl dependencies;

    public LoggerProvider(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Object invoke() {
        EntryPointDependenciesImpl d = this.dependencies;
        // The factory runs on every invoke, and the repository is looked up from the dependencies
        // at that time.
        return DeviceInformationFactory.create(d.context, d.deviceMetadataRepository());
    }
}
