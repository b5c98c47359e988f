/*
 * Works out the default data-collection flag for one app id when the object is built, and keeps it
 * alongside the given settings. A value stored in shared preferences comes first, then the
 * manifest meta-data; if neither holds the key, or the package lookup fails, the flag is true.
 */
package app.firebase.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import l7.c_2;

public final class DataCollectionDefaults {
    public final c_2 settings;
    public final boolean dataCollectionEnabled;

    public DataCollectionDefaults(Context context, String appId, c_2 settings) {
        Object unused = d0.a_2.a;
        context = d0.a_2.e_2.a(context);
        SharedPreferences preferences =
                context.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + appId, Context.MODE_PRIVATE);
        this.settings = settings;

        boolean enabled;
        // A stored value takes priority over the manifest; the true fallback passed to getBoolean
        // only matters if the key is missing, which contains has just ruled out.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            enabled =
                    preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            ApplicationInfo app;
            try {
                PackageManager pm = context.getPackageManager();
                // 128 is PackageManager.GET_META_DATA; without it metaData would not be filled in
                // and the manifest flag could not be read.
                if (pm == null || (app = pm.getApplicationInfo(context.getPackageName(), 128)) == null) {
                    enabled = true;
                } else {
                    BaseBundle metadata = app.metaData;
                    if (metadata != null
                            && metadata.containsKey("firebase_data_collection_default_enabled")) {
                        enabled =
                                app.metaData.getBoolean("firebase_data_collection_default_enabled");
                    } else {
                        enabled = true;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // A package that cannot be found is treated as having no setting, so collection
                // defaults to enabled.
                enabled = true;
            }
        }
        dataCollectionEnabled = enabled;
    }
}
