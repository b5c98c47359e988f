/*
 * Lazily builds one ProximityComponent for the process and returns it on every later call. The
 * application comes from an Activity or a Service, or else from the TordelorApplication singleton.
 */
package com.welbemex.beacon.dependencies

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import welbemex.tordelor.application.TordelorApplication

object ProximityDependencies {
  private var dependencies: ProximityComponent? = null

  /**
   * Synchronization stops concurrent first calls from building two components.
   */
  @Synchronized
  fun getDependencies(context: Context): ProximityComponents {
    var component = dependencies
    if (component == null) {
      val application: Application? =
          when (context) {
            is Activity -> context.application
            is Service -> context.application
            else -> TordelorApplication.instance
          }
      // The cast fails if the application is not a TordelorApplication.
      component = ProximityComponent(application as TordelorApplication)
      dependencies = component
    }

    return component
  }
}
