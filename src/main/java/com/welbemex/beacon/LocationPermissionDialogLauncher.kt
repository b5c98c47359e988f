/*
 * A suspend function object. Each invocation ignores the given scope and calls the notifier's
 * showLocationPermissionNotification once. It holds nothing but the notifier.
 */
package com.welbemex.beacon

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the notification that asks for the proximity permissions (it opens ProximityActivity).
 * The last argument is the form Java callers pass (`null`); it is not used.
 */
class LocationPermissionDialogLauncher(
    private val notifier: LocationPermissionNotifier,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notifier.showLocationPermissionNotification()
    }
}
