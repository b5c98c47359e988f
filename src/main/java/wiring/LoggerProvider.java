/*
 * Zero-argument function, bound to one application instance, that creates a DeviceInformation from
 * that application and its device metadata repository on each invoke.
 */
package wiring;

import kotlin.jvm.functions.Function0;

import welbemex.tordelor.application.TordelorApplication;
import welbemex.tordelor.logging.DeviceInformation;

public final class LoggerProvider implements Function0 {
    public final TordelorApplication application;

    public LoggerProvider(TordelorApplication tordelorApplication) {
        this.application = tordelorApplication;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        TordelorApplication tordelorApplication = this.application;
        // The repository field is read at call time, so a value assigned after this provider was
        // built is still used.
        return DeviceInformation.DeviceInformationFactory.create(tordelorApplication, tordelorApplication.deviceMetadataRepository);
    }
}
