package com.welbemex.beacon.playservicesgeofence

/** The composition root's name for the Play services geofence session. */
internal typealias PlayServicesGeofenceClient = GeofenceManager
