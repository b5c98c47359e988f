package wiring;

import functions.Supplier;

import welbemex.tordelor.application.TordelorApplication;
import welbemex.tordelor.logging.DeviceInformation;

/**
 * Builds device information for the given application each time it is invoked.
 */
public final class LoggerProvider implements Supplier {
    public final TordelorApplication application;

    public LoggerProvider(TordelorApplication tordelorApplication) {
        this.application = tordelorApplication;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        TordelorApplication tordelorApplication = this.application;
        return DeviceInformation.DeviceInformationFactory.create(tordelorApplication, tordelorApplication.deviceMetadataRepository);
    }
}
