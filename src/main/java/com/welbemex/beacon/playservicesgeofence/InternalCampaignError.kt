package com.welbemex.beacon.playservicesgeofence

/** A failure of the geofence session that it reports through its status (for example, a refused registration). */
class InternalCampaignError(val message: String?, val cause: Throwable? = null)
