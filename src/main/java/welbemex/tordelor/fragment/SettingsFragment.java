/*
 * Shows the app's preference screen and wires three of its entries each time the fragment resumes.
 * onCreatePreferences only records the requested root key. onResume inflates from that key,
 * attaches a change listener to the logging switch and fills in the build identifier and version
 * summaries. LoggingTimeoutWorker is the background job tied to the logging switch: it writes
 * false for the same preference key into the default preferences file. onCreatePreferences runs
 * during fragment creation, before any onResume, so rootKey is settled by the time it is read; it
 * stays null for the top-level screen.
 */
package welbemex.tordelor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import listeners.IndexedListener;

import welbemex.tordelor.application.TordelorApplication;

import app.resources.StringResources;
import app.resources.XmlResources;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Key of the nested screen to show; null selects the top of root_preferences. A null key
     * passed to onCreatePreferences leaves any earlier value in place.
     */
    public String rootKey;

    @Override
    public final void onResume() {
        super.onResume();
        // Inflates the root preferences, or the nested screen named by rootKey, and shows it. A
        // rootKey that names no PreferenceScreen throws an IllegalArgumentException.
        setPreferencesFromResource(XmlResources.root_preferences, rootKey);

        String key = getString(StringResources.enable_logging_preference_key);
        Preference loggingPreference = findPreference(key);
        SwitchPreferenceCompat loggingSwitch;
        // The type check means a key that is missing, or bound to another preference type, leaves
        // the switch without a listener instead of throwing.
        if (loggingPreference instanceof SwitchPreferenceCompat) {
            loggingSwitch = (SwitchPreferenceCompat) loggingPreference;
        } else {
            loggingSwitch = null;
        }
        if (loggingSwitch != null) {
            // A fresh request is built on every resume; once enqueued, it runs
            // LoggingTimeoutWorker no sooner than five days later.
            final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LoggingTimeoutWorker.class).setInitialDelay(5, TimeUnit.DAYS).build();
            final WorkManager workManager = WorkManager.getInstance(requireContext());
            // The change listener holds both the WorkManager and the request; what it does with
            // them on a change is decided inside IndexedListener.
            loggingSwitch.setOnPreferenceChangeListener(new IndexedListener(3, workManager, request));
        }

        String key2 = getString(StringResources.build_identifier_preference_key);
        Preference buildIdentifierPreference = findPreference(key2);
        if (buildIdentifierPreference != null) {
            String str;
            // A null or empty cached identifier falls back to the TelcharBuildIdentifier meta-data
            // entry; a non-empty one is trimmed, while the meta-data value is used as read. If the
            // package lookup fails or there is no meta-data, the summary is set to null.
            if (TextUtils.isEmpty(TordelorApplication.telcharBuildIdentifier)) {
                Context mContext = TordelorApplication.instance;
                PackageManager packageManager = mContext.getPackageManager();
                BaseBundle metaData;
                try {
                    metaData = packageManager.getApplicationInfo(mContext.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    metaData = null;
                }

                if (metaData != null) {
                    str = metaData.getString("TelcharBuildIdentifier");
                } else {
                    str = null;
                }
            } else {
                str = TordelorApplication.telcharBuildIdentifier.trim();
            }

            buildIdentifierPreference.setSummary(str);
        }

        String key3 = getString(StringResources.build_version_preference_key);
        Preference buildVersionPreference = findPreference(key3);
        if (buildVersionPreference != null) {
            String str;
            // Same fallback as the identifier: the cached appVersionName trimmed, otherwise the
            // AppVersionName meta-data entry, otherwise null.
            if (TextUtils.isEmpty(TordelorApplication.appVersionName)) {
                Context mContext = TordelorApplication.instance;
                PackageManager packageManager = mContext.getPackageManager();
                BaseBundle metaData;
                try {
                    metaData = packageManager.getApplicationInfo(mContext.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    metaData = null;
                }

                if (metaData != null) {
                    str = metaData.getString("AppVersionName");
                } else {
                    str = null;
                }
            } else {
                str = TordelorApplication.appVersionName.trim();
            }

            buildVersionPreference.setSummary(str);
        }
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String key) {
        if (key != null) {
            rootKey = key;
        }
    }

    public static final int DEFAULT_INDEX = 0;

    // Switches the logging preference off again once the scheduled delay has passed.
    public static final class LoggingTimeoutWorker extends Worker {
        public LoggingTimeoutWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @Override
        public final ListenableWorker.Result.Success doWork() {
            android.content.Context context = getApplicationContext();
            // The name package + "_preferences" is the file PreferenceManager uses for default
            // shared preferences, so the settings switch reads the value written here.
            SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // apply() writes to disk in the background; the worker reports success at once without
            // waiting for that write.
            editor.putBoolean(context.getString(StringResources.enable_logging_preference_key), false).apply();

            ListenableWorker.Result.Success result = new ListenableWorker.Result.Success();
            return result;
        }
    }
}
