package com.welbemex.beacon.dependencies

/** The alarm receiver's name for the proximity dependencies holder. */
typealias DependencyProvider = ProximityDependencies
