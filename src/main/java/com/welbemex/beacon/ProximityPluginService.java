/*
 * Android service that keeps proximity campaigns running. On creation and on each start command it
 * attaches itself to the shared dependencies and marks the message-service holder as running. It
 * then either asks for a location or Bluetooth permission that is missing but still requestable,
 * or restarts the campaign rules. The dependencies and a ProximityMessageSync are built lazily on
 * first use, and onDestroy sets the holder back to STOPPED. tagFor supplies the log tags used by
 * the error handlers.
 */
package com.welbemex.beacon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.s_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.welbemex.beacon.dependencies.ProximityComponents;
import com.welbemex.beacon.dependencies.ProximityDependencies;
import com.welbemex.beacon.framework.LocationPermissionsKt;
import com.welbemex.beacon.permissions.PermissionPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import app.plugin.TordelorServicePluginBinder;

public final class ProximityPluginService extends Service {

  public static final Companion Companion = new Companion();
  /**
   * Both values are lazy because their factories use the service as a Context, which Android sets
   * up only after construction.
   */
  public final Lazy dependencies;
  public final Lazy proximityManager;

  public ProximityPluginService() {
    final class DependenciesFactory extends Lambda implements Function0 {
      DependenciesFactory() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return ProximityDependencies.INSTANCE.getDependencies(ProximityPluginService.this);
      }
    }


    DependenciesFactory dependenciesFactory = new DependenciesFactory();
    this.dependencies = LazyKt.lazy(dependenciesFactory);

    final class ProximityManagerFactory extends Lambda implements Function0 {
      ProximityManagerFactory() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // Reading dependencies here builds that lazy first, so the sync gets the same components
        // instance the service uses.
        ProximityComponents components = (ProximityComponents) ProximityPluginService.this.dependencies.getValue();
        Context applicationContext = ProximityPluginService.this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new ProximityMessageSync(components, applicationContext);
      }
    }


    ProximityManagerFactory proximityManagerFactory = new ProximityManagerFactory();
    this.proximityManager = LazyKt.lazy(proximityManagerFactory);
  }

  /**
   * Builds a log tag by removing lowercase a, e, i, o, u and y from the simple class name, adding
   * the prefix "Proximity " and cutting the result to 23 characters. For example,
   * ProximityMessageSync becomes "Proximity PrxmtMssgSnc", which is 22 characters long. An
   * anonymous class has an empty simple name, which leaves just "Proximity ".
   */
  public static final String tagFor(Object thisRef) {
    String simpleName = thisRef.getClass().getSimpleName();
    // vowels are dropped to keep the tag short
    Pattern pattern = Pattern.compile("[aeiouy]*");
    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
    Matcher matcher = pattern.matcher(simpleName);
    String shortName = matcher.replaceAll("");
    Intrinsics.checkNotNullExpressionValue(shortName, "replaceAll(...)");
    return StringsKt.take("Proximity" + " " + shortName, 23);
  }


  @Override
  public final IBinder onBind(Intent intent) {
    TordelorServicePluginBinder binder = new TordelorServicePluginBinder(0);
    binder.service = this;
    return binder;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    s_2.i(this, "onCreate()");
    startCampaignIfNeeded();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    s_2.i(this, "onStartCommand()");
    startCampaignIfNeeded();
    // The value 1 is Service.START_STICKY, so if the system kills the service it recreates it and
    // calls onStartCommand again.
    return 1;

  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // If no start has run yet, this getValue builds the dependencies first.
    ProximityServiceHolder holder = ((ProximityComponents) this.dependencies.getValue()).getMessageService();
    holder.state = ServiceState.STOPPED;
  }


  public static final class Companion {
  }


/**
 * Called from both onCreate and onStartCommand, so it can run several times for one instance. Each
 * run reattaches the service and checks the permissions again.
 */
public final void startCampaignIfNeeded() {

  s_2.i(this, "onStart(), hasForegroundLocationPermission(): " + LocationPermissionsKt.hasFineLocationPermission(this));
  ProximityComponents components = (ProximityComponents) this.dependencies.getValue();
  components.attachService(this);
  components = (ProximityComponents) this.dependencies.getValue();
  ProximityServiceHolder serviceHolder = components.getMessageService();
  serviceHolder.state = ServiceState.RUNNING_IN_BACKGROUND;

  // The first access builds the ProximityMessageSync and registers its callback, and later runs
  // reuse it.
  ProximityMessageSync messageSync = (ProximityMessageSync) this.proximityManager.getValue();
  Context context = messageSync.context;
  // Hands the notifier the activity lookup as a function instead of the dependencies object.
  DependencyCallAdapter currentActivity = new DependencyCallAdapter(1, messageSync.dependencies, ProximityComponents.class, "getCurrentActivity", "getCurrentActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
  LocationPermissionNotifier notifier = new LocationPermissionNotifier(context, currentActivity);

  s_2.i(messageSync, "onStart(), hasForegroundLocationPermission(): " + LocationPermissionsKt.hasFineLocationPermission(context));
  ProximityComponents syncDependencies = messageSync.dependencies;
  PermissionPreferences permissionPreferences = syncDependencies.getPermissions();
  boolean hasForegroundPermission = LocationPermissionsKt.hasFineLocationPermission(context);
  // Each request flag defaults to true, so a permission counts as still requestable until false is
  // stored for it.
  boolean foregroundCanRequestPermissionAgain = permissionPreferences.getPreferences().getBoolean("foregroundCanRequestLocationPermissionAgain", true);
  boolean hasBackgroundPermission = LocationPermissionsKt.isBackgroundLocationGranted(context);
  // Background location is checked only from API 29 and Bluetooth scan only from API 31. Below
  // those levels the request flags are false and hasBluetoothPermission is true, so neither can
  // trigger the dialog.
  boolean backgroundCanRequestLocationPermissionAgain = Build.VERSION.SDK_INT >= 29 && permissionPreferences.getPreferences().getBoolean("backgroundCanRequestLocationPermissionAgain", true);
  boolean hasBluetoothPermission = Build.VERSION.SDK_INT >= 31 ? LocationPermissionsKt.hasPermission(context, "android.permission.BLUETOOTH_SCAN") : true;
  boolean bluetoothScanPermissionNeededAndCanRequest = Build.VERSION.SDK_INT >= 31 && permissionPreferences.getPreferences().getBoolean("canRequestBluetoothScanPermissionAgain", true);


  // a missing permission that can still be requested
  if ((!hasForegroundPermission && foregroundCanRequestPermissionAgain) || (hasForegroundPermission && !hasBackgroundPermission && backgroundCanRequestLocationPermissionAgain) || (!hasBluetoothPermission && bluetoothScanPermissionNeededAndCanRequest)) {
    // Example: on API 30 with fine location granted, background location denied and its flag
    // unset, the second clause is true and this branch runs.
    s_2.i(messageSync, "Show location permission dialog");
    // Campaigns are switched off here. The dependencies are stopped, the dialog is launched, the
    // active flag and the campaign rules are turned off, and only then are the dependencies
    // started again.
    syncDependencies.stop();
    // GlobalScope ties the dialog coroutine to no lifecycle, so it goes on after this call
    // returns.
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationPermissionDialogLauncher(notifier, null));
    syncDependencies.setActive(false);
    syncDependencies.getCampaignRules().stop();
    syncDependencies.start();
  } else {
    Context notifierContext = context;
    Intrinsics.checkNotNullParameter(notifierContext, "context");
    // No requestable permission is missing, so any earlier permission notification is cancelled by
    // its id with a null tag.
    NotificationManagerCompat.from(notifierContext).cancel((String)null, BeaconIds.location_permission_notification_id);



    // Campaigns start only with background location granted. With fine location alone, or a
    // permission that can no longer be requested, only a log line is written and the dependencies
    // are left as they were.
    if (LocationPermissionsKt.isBackgroundLocationGranted(context)) {
      syncDependencies.stop();
      syncDependencies.start();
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
