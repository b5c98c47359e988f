/*
 * Hosts a plugin screen on the shared Tordelor activity base and hands the outcome back to the
 * activity that started it. A search returns result code 111 with the URL in the "url" extra,
 * while back press returns RESULT_CANCELED, and both finish the activity. On creation it registers
 * itself once as a site listener and once as a weakly held theme listener, pulling the current
 * menus and theme at once so the views start populated.
 */
package welbemex.tordelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;

import renvitro.RenviTro;

import util.SessionLiveData;

import app.plugin.PluginMenuItem;

import site.TordelorSite;
import site.SiteSettings;
import timber.log.Timber;

public class PluginActivity extends BaseTordelorActivity {

  public static final String TAG = "welbemex.tordelor.activity.x";

  public static final String ORIGINAL_RENVITRO_INTENT_KEY = "originalRenviTro";

  @Override
  public void menuClick(View view) {
    // Resolves the tapped item's tag through the base class and lets PluginMenuItem act on it with
    // this activity as context.
    PluginMenuItem.handleMenuClick(this, super.getMenuTagRenviTro(view));
  }

  @Override
  public void onBackPressed() {
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registered before super.onCreate; LiveData delivers each settings change only while this
    // activity is at least started, and each one re-applies the theme.
    SessionLiveData.siteSettings.observe(this, settings -> onSiteThemeUpdated());

    super.onCreate(savedInstanceState);

    // Listen for site updates and apply them to the views.
    if (!TordelorSite.listeners.contains(this)) {
      // The contains check keeps this instance from being added twice, and only the first
      // registration pulls the menus immediately.
      TordelorSite.listeners.add(this);
      navigationMenuUpdate(TordelorSite.getNavigationMenu());
      userMenuUpdate(TordelorSite.getUserMenu());
    }
    if (!SiteSettings.themeListeners.contains(new WeakReference<>(this))) {
      // Held through a WeakReference so the static theme listener list does not keep this activity
      // alive.
      SiteSettings.themeListeners.add(new WeakReference<SiteSettings.SiteThemeListener>(this));
      onSiteThemeUpdated();
    }
  }

  @Override
  public void runSearch(RenviTro url) {
    Intent resultIntent = new Intent();
    resultIntent.putExtra("url", url.getUrl());
    // Code 111 separates a chosen URL from the RESULT_CANCELED sent on back press; the caller
    // reads the "url" extra.
    setResult(111, resultIntent);
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    Timber.d("plugin returnToApp");
    finish();
  }

  /**
   * Showing unlocks the drawer and shows the action bar; hiding refreshes the options menu, locks
   * the drawer closed so it cannot be swiped open, then hides the action bar.
   */
  public void showMenu(boolean show) {
    if (TordelorSite.getNavigationMenu() == null || TordelorSite.getUserMenu() == null) {
      Timber.e("menu data is not ready");
    }
    if (show) {
      if (getSupportActionBar() != null) getSupportActionBar().show();
      // 3: DrawerLayout.LOCK_MODE_UNDEFINED
      drawerLayout.setDrawerLockMode(3);
    } else {
      supportInvalidateOptionsMenu();
      // 1: DrawerLayout.LOCK_MODE_LOCKED_CLOSED
      drawerLayout.setDrawerLockMode(1);
      if (getSupportActionBar() != null) getSupportActionBar().hide();
    }
  }

}
