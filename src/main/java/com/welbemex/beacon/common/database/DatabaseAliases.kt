package com.welbemex.beacon.common.database

/** The composition root's name for the proximity message database. */
typealias BeaconDatabase = com.welbemex.beacon.common.database.beacon.BeaconDatabase
