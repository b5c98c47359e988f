/*
 * Hosts a SettingsFragment. On every create, including after recreation, it inflates the settings
 * layout and replaces whatever is in the settings container with a new fragment.
 */
package welbemex.tordelor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import welbemex.tordelor.fragment.SettingsFragment;

import app.resources.IdResources;
import app.resources.LayoutIds;

public final class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_settings);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        int settingsContainer = IdResources.settings_container;
        SettingsFragment fragment = new SettingsFragment();
        // A zero container id is rejected with IllegalArgumentException before the replace is
        // queued.
        if (settingsContainer == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        fragmentTransaction.replace(
            settingsContainer,
            fragment,
            null
        );
        // commit() schedules the transaction to run later on the main thread; it does not apply it
        // immediately.
        fragmentTransaction.commit();
    }
}
