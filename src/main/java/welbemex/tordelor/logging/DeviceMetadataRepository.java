/*
 * Keeps app metadata read once from a Bundle, a fresh random launch id for each instance, and
 * access to shared preferences. Through those preferences saveSessionId stores or removes the
 * session_id that DeviceInformation reads.
 */
package welbemex.tordelor.logging;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceMetadataRepository {
    public final Function0<SharedPreferences> preferences;
    public final String launchId;
    public final String appVersionName;
    public final String buildId;
    public final String appId;

    public DeviceMetadataRepository(Function0<SharedPreferences> defaultPreferencesProvider, Bundle bundle) {
        this.preferences = defaultPreferencesProvider;
        this.launchId = UUID.randomUUID().toString();
        // Bundle.getString returns null for a missing key, so any of these three fields may be
        // null.
        this.appVersionName = bundle.getString("AppVersionName");
        this.buildId = bundle.getString("BuildId");
        this.appId = bundle.getString("AppId");
    }

    public final void saveSessionId(String str) {
        SharedPreferences.Editor editor = this.preferences.invoke().edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        if (str != null) {
            editor.putString("session_id", str);
        } else {
            // A null id removes the key; apply updates memory at once and writes to disk
            // asynchronously.
            editor.remove("session_id");
        }
        editor.apply();
    }
}
