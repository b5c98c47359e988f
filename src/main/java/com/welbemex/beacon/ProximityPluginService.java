package com.welbemex.beacon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.fragment.app.s_2;

import c0.v_2;

import ca.i1_2;
import ca.k0_2;
import ca.o1_2;

import com.welbemex.beacon.dependencies.ProximityComponents;
import com.welbemex.beacon.dependencies.ProximityDependencies;
import com.welbemex.beacon.framework.LocationPermissionsKt;
import com.welbemex.beacon.permissions.PermissionPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import z9.p_2;

import app.plugin.r_2;

/**
 * Dependencies and the message sync are created lazily on first use, so the constructor does no
 * work that needs a Context.
 */
public final class ProximityPluginService extends Service {

  public static final Companion Companion = new Companion();
  public final g9.j_2 dependencies;
  public final g9.j_2 proximityManager;

  public ProximityPluginService() {
    final class DependenciesFactory extends s9.l_2 implements r9.a_2 {
      DependenciesFactory() {
        super(0);
      }

      @Override
      public final Object b() {
        return ProximityDependencies.INSTANCE.getDependencies(ProximityPluginService.this);
      }
    }


    DependenciesFactory dependenciesFactory = new DependenciesFactory();
    this.dependencies = k0_2.h(dependenciesFactory);

    final class ProximityManagerFactory extends s9.l_2 implements r9.a_2 {
      ProximityManagerFactory() {
        super(0);
      }

      @Override
      public final Object b() {
        ProximityComponents components = (ProximityComponents) ProximityPluginService.this.dependencies.getValue();
        Context applicationContext = ProximityPluginService.this.getApplicationContext();
        s9.k_2.d(applicationContext, "getApplicationContext(...)");
        return new ProximityMessageSync(components, applicationContext);
      }
    }


    ProximityManagerFactory proximityManagerFactory = new ProximityManagerFactory();
    this.proximityManager = k0_2.h(proximityManagerFactory);
    // install the log handlers
    s_2.d = SilentErrorHandler.INSTANCE;
    s_2.e = LoggingErrorHandler.INSTANCE;
  }

  /**
   * Android log tags are limited to 23 characters, hence the cut of "Proximity " plus the
   * vowel-free class name.
   */
  public static final String tagFor(Object thisRef) {
    String simpleName = thisRef.getClass().getSimpleName();
    // vowels are dropped to keep the tag short
    Pattern pattern = Pattern.compile("[aeiouy]*");
    s9.k_2.d(pattern, "compile(...)");
    Matcher matcher = pattern.matcher(simpleName);
    String shortName = matcher.replaceAll("");
    s9.k_2.d(shortName, "replaceAll(...)");
    return p_2.g1(23, "Proximity" + " " + shortName);
  }


  @Override
  public final IBinder onBind(Intent intent) {
    r_2 binder = new r_2(0);
    binder.b = this;
    return binder;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    s_2.i(this, "onCreate()");
    // Both onCreate and onStartCommand call this, so it must tolerate running twice for one
    // service.
    startCampaignIfNeeded();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    s_2.i(this, "onStartCommand()");
    startCampaignIfNeeded();
    // 1 is START_STICKY: the system restarts the service after it is killed.
    return 1;

  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    ProximityServiceHolder holder = ((ProximityComponents) this.dependencies.getValue()).getMessageService();
    // Marks the holder stopped so later callers do not treat this destroyed service as running.
    holder.state = ServiceState.STOPPED;
  }


  public static final class Companion {
  }


/**
 * Either asks for a missing permission that can still be requested, or clears the permission
 * notification and starts campaigns once background location is granted.
 */
public final void startCampaignIfNeeded() {

  s_2.i(this, "onStart(), hasForegroundLocationPermission(): " + LocationPermissionsKt.hasFineLocationPermission(this));
  ProximityComponents components = (ProximityComponents) this.dependencies.getValue();
  // Attaching comes before the state change so the holder refers to this service while it is
  // running.
  components.attachService(this);
  components = (ProximityComponents) this.dependencies.getValue();
  ProximityServiceHolder serviceHolder = components.getMessageService();
  serviceHolder.state = ServiceState.RUNNING_IN_BACKGROUND;

  ProximityMessageSync messageSync = (ProximityMessageSync) this.proximityManager.getValue();
  Context context = messageSync.context;
  DependencyCallAdapter currentActivity = new DependencyCallAdapter(1, messageSync.dependencies, ProximityComponents.class, "getCurrentActivity", "getCurrentActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
  LocationPermissionNotifier notifier = new LocationPermissionNotifier(context, currentActivity);

  s_2.i(messageSync, "onStart(), hasForegroundLocationPermission(): " + LocationPermissionsKt.hasFineLocationPermission(context));
  ProximityComponents syncDependencies = messageSync.dependencies;
  PermissionPreferences permissionPreferences = syncDependencies.getPermissions();
  boolean hasForegroundPermission = LocationPermissionsKt.hasFineLocationPermission(context);
  boolean foregroundCanRequestPermissionAgain = permissionPreferences.getPreferences().getBoolean("foregroundCanRequestLocationPermissionAgain", true);
  boolean hasBackgroundPermission = LocationPermissionsKt.isBackgroundLocationGranted(context);
  // Before API 29 background location has no separate request, so this is false there.
  boolean backgroundCanRequestLocationPermissionAgain = Build.VERSION.SDK_INT >= 29 && permissionPreferences.getPreferences().getBoolean("backgroundCanRequestLocationPermissionAgain", true);
  // BLUETOOTH_SCAN exists only from API 31, so older versions count it as granted.
  boolean hasBluetoothPermission = Build.VERSION.SDK_INT >= 31 ? LocationPermissionsKt.hasPermission(context, "android.permission.BLUETOOTH_SCAN") : true;
  boolean bluetoothScanPermissionNeededAndCanRequest = Build.VERSION.SDK_INT >= 31 && permissionPreferences.getPreferences().getBoolean("canRequestBluetoothScanPermissionAgain", true);


  // a missing permission that can still be requested
  if ((!hasForegroundPermission && foregroundCanRequestPermissionAgain) || (hasForegroundPermission && !hasBackgroundPermission && backgroundCanRequestLocationPermissionAgain) || (!hasBluetoothPermission && bluetoothScanPermissionNeededAndCanRequest)) {
    s_2.i(messageSync, "Show location permission dialog");
    // Rules are stopped and the component marked inactive while the dialog is pending.
    syncDependencies.stop();
    ca.f_2.d(i1_2.d, null, null, new LocationPermissionDialogLauncher(notifier, null), 3);
    syncDependencies.setActive(false);
    syncDependencies.getCampaignRules().stop();
    syncDependencies.start();
  } else {
    Context notifierContext = notifier.context;
    s9.k_2.e(notifierContext, "context");
    (new v_2(notifierContext)).a.cancel((String)null, notifier.notificationId);



    // Without background location, campaigns stay off even though nothing more can be requested.
    if (LocationPermissionsKt.isBackgroundLocationGranted(context)) {
      syncDependencies.stop();
      j9.g_2.d.v(o1_2.b_2.d);
      s_2.i(messageSync, "...onStart(), applicationCoroutineScope.isActive: " + true);
      s_2.i(messageSync, "...onStart(), calling CampaignManager.start()");
      syncDependencies.getCampaignRules().start();
      syncDependencies.setActive(true);
    } else {
      s_2.i(messageSync, "...onStart(), not starting CampaignManager because location permission is unobtainable");
    }
  }

}
}
