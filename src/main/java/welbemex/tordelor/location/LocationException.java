/*
 * Groups the failures of location retrieval under one checked exception type with five final
 * subclasses. Four of them expose a shared INSTANCE with no cause, for callers that need no
 * detail. MissingPermissionException instead carries the names of the permissions that were
 * missing.
 */
package welbemex.tordelor.location;

import java.util.List;

/**
 * Exceptions thrown in location retrieval
 */
public abstract class LocationException extends Exception {
    public static final class MissingPermissionException extends LocationException {
        /**
         * The list is stored as given, so any later change the caller makes to it shows through
         * here.
         */
        public final List<String> missingPermissions;

        public MissingPermissionException(String message, List<String> permissions) {
            super((Throwable)null);
            this.missingPermissions = permissions;
        }
    }

    public static final class SettingsResolutionException extends LocationException {
        /**
         * A shared instance records its stack trace once, when the class is initialised, so that
         * trace does not show where the instance was later thrown.
         */
        public static final SettingsResolutionException INSTANCE = new SettingsResolutionException((Throwable)null);
        public SettingsResolutionException(Throwable cause) {
            super(cause);
        }
    }

    public static final class ProviderUnavailableException extends LocationException {
        public static final ProviderUnavailableException INSTANCE = new ProviderUnavailableException((Throwable)null);
        public ProviderUnavailableException(Throwable cause) {
            super(cause);
        }
    }

    public static final class ServiceConnectionException extends LocationException {
        public static final ServiceConnectionException INSTANCE = new ServiceConnectionException((Throwable)null);
        public ServiceConnectionException(Throwable cause) {
            super(cause);
        }
    }

    public static final class LocationTimeoutException extends LocationException {
        public static final LocationTimeoutException INSTANCE = new LocationTimeoutException((Throwable)null);
        public LocationTimeoutException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Exception's cause constructor sets the message to cause.toString(), or to null when the
     * cause is null, as it is for every INSTANCE.
     */
    public LocationException(Throwable cause) {
        super(cause);
    }
}
