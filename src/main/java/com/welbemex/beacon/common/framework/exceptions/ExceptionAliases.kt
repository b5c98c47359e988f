package com.welbemex.beacon.common.framework.exceptions

/** The campaign engine's name for a failed message fetch (its code is the HTTP status, 0 when none). */
typealias HttpException = BeaconException
