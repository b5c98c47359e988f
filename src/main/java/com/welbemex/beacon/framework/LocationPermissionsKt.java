/*
 * Checks location permissions on a context through ContextCompat.checkSelfPermission, comparing
 * the result against PERMISSION_GRANTED.
 */
package com.welbemex.beacon.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationPermissionsKt {
   public static final boolean isBackgroundLocationGranted(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      // ACCESS_BACKGROUND_LOCATION exists only from API 29, and below that fine location also
      // covers background use. For example, on API 28 with fine location granted this returns
      // true.
      return Build.VERSION.SDK_INT < 29?hasFineLocationPermission(context):hasPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION");
   }

   public static final boolean hasPermission(Context context, String permission) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
   }

   public static final boolean hasFineLocationPermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
   }
}
