package welbemex.tordelor.location

/** The providers' older name for the location provider interface. */
typealias ContentDownloader = LocationProvider

/** The location provider the app uses: asks for the permission, then the best service. */
typealias LocationProviderImpl = RequestForegroundLocationPermissionLocationProvider

/** The locate-site prompt's owner, as the prompt's collector names it. */
typealias LocationSwitchDialogHandler = LocationRequestObserver

/** A platform location listener made of optional callbacks, as the update producers name it. */
typealias LocationListenerAdapter = CallbackLocationListener
