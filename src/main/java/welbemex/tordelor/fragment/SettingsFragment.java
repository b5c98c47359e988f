package welbemex.tordelor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.BaseBundle;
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

import inflation.XmlPreferenceInflater;

import java.util.concurrent.TimeUnit;

import listeners.IndexedListener;

import welbemex.tordelor.application.TordelorApplication;

import app.resources.StringResources;
import app.resources.XmlResources;

import text.StringConcat;

import workmanager.WorkScheduler;

import workrequest.DelayedWorkRequest;

/**
 * Shows the root preferences screen, or a nested screen when rootKey is set, then wires the
 * logging switch and fills in the build identifier and build version.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    public String rootKey;

    @Override
    public final void B() {
        G = true;
        int rootPreferences = XmlResources.root_preferences;
        String root = rootKey;

        PreferenceManager preferenceManager = a0;
        if (preferenceManager == null) {
            // Must run after super.onCreate; before that there is no PreferenceManager to inflate
            // into.
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = g();
        // This flag stays set while the XML is inflated and is cleared only after the pending
        // editor has been applied.
        preferenceManager.e = true;
        XmlPreferenceInflater inflater = new XmlPreferenceInflater(context, preferenceManager);
        XmlResourceParser parser = context.getResources().getXml(rootPreferences);
        PreferenceGroup rootGroup;
        try {
            rootGroup = inflater.inflate(parser);
        } finally {
            // The parser is closed even when inflation throws.
            parser.close();
        }
        PreferenceScreen rootPref = (PreferenceScreen) rootGroup;
        Preference preference = rootPref;

        preference.m(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;

        // With a null rootKey the whole inflated screen is shown. Otherwise the key must name a
        // nested PreferenceScreen, or an IllegalArgumentException is thrown.
        if (root != null) {
            preference = rootPref.C(root);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(StringConcat.concat("Preference object with key ", root, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen screen = (PreferenceScreen) preference;

        PreferenceManager manager = a0;
        PreferenceGroup currentScreen = manager.g;
        // Setting the same screen again does nothing. A different screen gets p() called on the
        // old one before it is replaced.
        if (screen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.p();
            }
            manager.g = screen;
            if (screen != null) {
                c0 = true;
                // Message 1 is posted only if none is already pending, so repeated calls do not
                // queue duplicates.
                if (d0 && !f0.hasMessages(1)) {
                    f0.obtainMessage(1).sendToTarget();
                }
            }
        }

        String key = k(StringResources.enable_logging_preference_key);
        Preference loggingPreference = a(key);
        SwitchPreferenceCompat loggingSwitch;
        // If the logging preference is missing or is not a switch, no listener is attached.
        if (loggingPreference instanceof SwitchPreferenceCompat) {
            loggingSwitch = (SwitchPreferenceCompat) loggingPreference;
        } else {
            loggingSwitch = null;
        }
        if (loggingSwitch != null) {
            // The worker that switches logging off again is given a five-day initial delay. The
            // request and the scheduler are handed to the listener.
            final DelayedWorkRequest request = new DelayedWorkRequest.Builder(LoggingTimeoutWorker.class).withInitialDelay(5, TimeUnit.DAYS).build();
            final WorkScheduler workManager = WorkScheduler.getInstance(K());
            loggingSwitch.h_3 = new IndexedListener(3, workManager, request);
        }

        String key2 = k(StringResources.build_identifier_preference_key);
        Preference buildIdentifierPreference = a(key2);
        if (buildIdentifierPreference != null) {
            String str;
            // A non-empty static value wins and is trimmed. Otherwise the manifest meta-data is
            // read, and str stays null if the package lookup fails or no meta-data exists.
            if (TextUtils.isEmpty(TordelorApplication.telcharBuildIdentifier)) {
                Context mContext = TordelorApplication.instance;
                PackageManager packageManager = mContext.getPackageManager();
                BaseBundle metaData;
                try {
                    // 128 is PackageManager.GET_META_DATA; without it metaData comes back null.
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

            buildIdentifierPreference.y(str);
        }

        String key3 = k(StringResources.build_version_preference_key);
        Preference buildVersionPreference = a(key3);
        if (buildVersionPreference != null) {
            String str;
            // Same lookup order as the build identifier, using the "AppVersionName" meta-data key.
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

            buildVersionPreference.y(str);
        }
    }

    @Override
    public final void S(String key) {
        // A null key keeps the rootKey that was set before.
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
            android.content.Context context = d;
            // The name "<package>_preferences" with mode 0 (private) is the default
            // SharedPreferences file, so the settings switch reads this value.
            SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean(context.getString(StringResources.enable_logging_preference_key), false).apply();

            // The worker always reports success. apply() writes asynchronously.
            ListenableWorker.Result.Success result = new ListenableWorker.Result.Success();
            return result;
        }
    }
}
