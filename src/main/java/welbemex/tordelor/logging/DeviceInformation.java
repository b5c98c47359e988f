/*
 * Captures a snapshot of app and device facts for log events: version, build and bundle ids,
 * battery level, the session, launch and installation ids, and whether logging is on.
 * DeviceInformationFactory.create builds it from the sticky battery broadcast, from a
 * DeviceMetadataRepository's fixed fields and from values read through its preferences. equals,
 * hashCode and toString all cover the same eight fields, any of which may be null.
 */
package welbemex.tordelor.logging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInformation {
    public final String version;
    public final String buildId;
    public final String appBundleId;
    public final Float batteryPercentage;
    public final String sessionId;
    public final String launchId;
    public final String installationId;
    public final Boolean loggingEnabled;

    public DeviceInformation(String version, String buildId, String appBundleId, Float batteryPercentage, String sessionId, String launchId, String installationId, Boolean loggingEnabled) {
        this.version = version;
        this.buildId = buildId;
        this.appBundleId = appBundleId;
        this.batteryPercentage = batteryPercentage;
        this.sessionId = sessionId;
        this.launchId = launchId;
        this.installationId = installationId;
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInformation)) {
            return false;
        }
        DeviceInformation deviceInformation = (DeviceInformation) obj;
        // Intrinsics.areEqual is null-safe, so two snapshots with the same fields missing still
        // compare equal.
        return Intrinsics.areEqual(this.version, deviceInformation.version) && Intrinsics.areEqual(this.buildId, deviceInformation.buildId) && Intrinsics.areEqual(this.appBundleId, deviceInformation.appBundleId) && Intrinsics.areEqual(this.batteryPercentage, deviceInformation.batteryPercentage) && Intrinsics.areEqual(this.sessionId, deviceInformation.sessionId) && Intrinsics.areEqual(this.launchId, deviceInformation.launchId) && Intrinsics.areEqual(this.installationId, deviceInformation.installationId) && Intrinsics.areEqual(this.loggingEnabled, deviceInformation.loggingEnabled);
    }

    @Override
    public final int hashCode() {
        String version = this.version;
        // Each field adds its hash, or 0 when null, and the running total is then multiplied by
        // 31; with every field null the result is 0.
        int hash1 = (version == null ? 0 : version.hashCode()) * 31;
        String buildId = this.buildId;
        int hash2 = (hash1 + (buildId == null ? 0 : buildId.hashCode())) * 31;
        String appBundleId = this.appBundleId;
        int hash3 = (hash2 + (appBundleId == null ? 0 : appBundleId.hashCode())) * 31;
        Float battery = this.batteryPercentage;
        int hash4 = (hash3 + (battery == null ? 0 : battery.hashCode())) * 31;
        String sessionId = this.sessionId;
        int hash5 = (hash4 + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String launchId = this.launchId;
        int hash6 = (hash5 + (launchId == null ? 0 : launchId.hashCode())) * 31;
        String installationId = this.installationId;
        int hash7 = (hash6 + (installationId == null ? 0 : installationId.hashCode())) * 31;
        Boolean enabled = this.loggingEnabled;
        return hash7 + (enabled != null ? enabled.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DeviceInformation(version=" + this.version + ", buildId=" + this.buildId + ", appBundleId=" + this.appBundleId + ", batteryPercentage=" + this.batteryPercentage + ", sessionId=" + this.sessionId + ", launchId=" + this.launchId + ", installationId=" + this.installationId + ", loggingEnabled=" + this.loggingEnabled + ")";
    }

    public static final class DeviceInformationFactory {
        public static DeviceInformation create(Context context, DeviceMetadataRepository deviceMetadataRepository) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deviceMetadataRepository, "deviceMetadataRepository");

            // Passing a null receiver only reads the current sticky battery broadcast and
            // registers nothing; a null Intent leaves batteryPercentage null.
            Intent intentRegisterReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            // The product level*100 becomes a float before dividing by scale, so level 37 with
            // scale 50 gives 3700/50 = 74.0, and a scale of 0 gives Infinity or NaN instead of
            // throwing.
            Float batteryPercentage = intentRegisterReceiver != null ? Float.valueOf((float) (intentRegisterReceiver.getIntExtra("level", -1) * 100) / intentRegisterReceiver.getIntExtra("scale", -1)) : null;
            String version = deviceMetadataRepository.appVersionName;
            String buildId = deviceMetadataRepository.buildId;
            String appBundleId = deviceMetadataRepository.appId;
            // preferences is a provider that is invoked afresh for each of the three reads below.
            kotlin.jvm.functions.Function0<SharedPreferences> preferences = deviceMetadataRepository.preferences;
            // session_id and installation_id come back null when absent.
            String sessionId = preferences.invoke().getString("session_id", null);
            // launchId stays fixed for each repository instance, while sessionId changes whenever
            // the stored session_id is rewritten.
            String launchId = deviceMetadataRepository.launchId;
            String installationId = preferences.invoke().getString("installation_id", null);
            // enable_logging defaults to false, so a snapshot built here never has a null
            // loggingEnabled.
            return new DeviceInformation(version, buildId, appBundleId, batteryPercentage, sessionId, launchId, installationId, preferences.invoke().getBoolean("enable_logging", false));
        }
    }
}
