package com.welbemex.beacon.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import s9.k_2;

public abstract class LocationPermissionsKt {
   public static final boolean isBackgroundLocationGranted(Context context) {
      k_2.e(context, "<this>");
      // Before API 29 no separate background permission exists, so fine location permission counts
      // as background access.
      return Build.VERSION.SDK_INT < 29?hasFineLocationPermission(context):hasPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION");
   }

   public static final boolean hasPermission(Context context, String permission) {
      k_2.e(context, "<this>");
      // True only for PERMISSION_GRANTED; a denied or unknown permission gives false.
      return d0.a_2.a(context, permission) == PackageManager.PERMISSION_GRANTED;
   }

   public static final boolean hasFineLocationPermission(Context context) {
      k_2.e(context, "<this>");
      return hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
   }
}
