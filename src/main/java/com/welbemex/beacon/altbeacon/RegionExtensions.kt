package com.welbemex.beacon.altbeacon

import com.welbemex.beacon.common.beacon.Region

/** This AltBeacon region as the proximity code's region (see [RegionConvertersKt.toRegion]). */
fun org.altbeacon.beacon.Region.toRegion(): Region = RegionConvertersKt.toRegion(this)

/** The AltBeacon region that monitors or ranges this region (see [RegionConvertersKt.toNativeRegion]). */
fun Region.toMonitoringRegion(): org.altbeacon.beacon.Region = RegionConvertersKt.toNativeRegion(this)
