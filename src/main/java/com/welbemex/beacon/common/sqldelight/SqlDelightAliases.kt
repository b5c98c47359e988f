package com.welbemex.beacon.common.sqldelight

/** The composition root's name for the holder of the message database. */
typealias DatabaseHolder = BeaconDatabaseHolder
