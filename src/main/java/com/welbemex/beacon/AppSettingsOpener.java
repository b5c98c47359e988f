/*
 * Opens the system app-details settings screen for this app, starting it from the
 * ProximityActivity that b() reads from the inherited value e, and swallows any error the launch
 * throws.
 */
package com.welbemex.beacon;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class AppSettingsOpener extends s9.j_2 implements r9.a_2 {

  public AppSettingsOpener(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);

  }

  @Override
  public final Object b() {
    ProximityActivity activity = (ProximityActivity)this.e;

    try {
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

      // The URI uses the package scheme with the activity's own package name, so the settings
      // screen shows this app's page.
      intent.setData(Uri.fromParts("package", activity.getPackageName(), (String)null));
      activity.startActivity(intent);
    } catch (final Throwable ignored) {
      // failures are ignored
    }


    return g9.m_2.a;
  }
}
