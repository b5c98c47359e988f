/*
 * A closed set of lookup failures, each mapped to the LocationException the web bridge reports.
 * Singletons stand for the failures that carry no details. ProviderMissing carries the requested
 * provider and the device's provider list, and compares by both.
 */
package welbemex.tordelor.location

/**
 * Why a location lookup gave no location. [exception] is the same failure as the web bridge's
 * geolocation handler tells it apart.
 */
sealed class LocationError {
    /**
     * Read through a getter in every case. Most cases return a shared INSTANCE, while
     * PermissionDenied builds a new exception on each read.
     */
    abstract val exception: LocationException

    /** The device has no location manager. */
    object NoLocationManager : LocationError() {
        override val exception: LocationException
            get() = LocationException.ProviderUnavailableException.INSTANCE

        override fun toString() = "NoLocationManager"
    }

    /** The provider the accuracy asks for is not among the device's providers. */
    class ProviderMissing(@JvmField val provider: String, @JvmField val allProviders: List<String>) : LocationError() {
        /**
         * Maps to the same exception as NoLocationManager, so the provider names show up only in
         * equality and toString.
         */
        override val exception: LocationException
            get() = LocationException.ProviderUnavailableException.INSTANCE

        override fun equals(other: Any?) =
            other is ProviderMissing && provider == other.provider && allProviders == other.allProviders

        /**
         * Combines both fields with the factor 31, using the same fields as equals, so equal
         * values hash alike.
         */
        override fun hashCode() = provider.hashCode() * 31 + allProviders.hashCode()

        override fun toString() = "ProviderMissing(provider=$provider, allProviders=$allProviders)"
    }

    /** No fix arrived in time. */
    object Timeout : LocationError() {
        override val exception: LocationException
            get() = LocationException.LocationTimeoutException.INSTANCE

        override fun toString() = "Timeout"
    }

    /** Location services are off for the provider. */
    object ProviderDisabled : LocationError() {
        override val exception: LocationException
            get() = LocationException.ServiceConnectionException.INSTANCE

        override fun toString() = "ProviderDisabled"
    }

    /** The user did not change the location settings the request needs. */
    object ResolutionFailed : LocationError() {
        override val exception: LocationException
            get() = LocationException.SettingsResolutionException.INSTANCE

        override fun toString() = "ResolutionFailed"
    }

    /** The location permission was refused. */
    object PermissionDenied : LocationError() {
        /**
         * Names ACCESS_FINE_LOCATION as the missing permission, inside a fresh exception made on
         * every read of the property.
         */
        override val exception: LocationException
            get() = LocationException.MissingPermissionException(
                "Location permission denied",
                listOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
            )

        override fun toString() = "PermissionDenied"
    }
}
