/*
 * Job service that fetches proximity messages while running in the foreground. onStartJob promotes
 * the service with a minimal-importance notification, then passes the scope and a
 * StopServiceAfterTimeout for this service to ca.f_2.d. onStopJob passes that same scope to
 * h0_2.b. Dependencies, scope and notification are each produced by a factory object and read with
 * getValue().
 */
package com.welbemex.beacon;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

import c0.o_2;
import c0.p_2;

import ca.g0_2;
import ca.h0_2;
import ca.k0_2;

import com.welbemex.beacon.dependencies.ProximityDependencies;

import welbemex.tordelor.application.TordelorApplication;

@SuppressLint({"SpecifyJobSchedulerIdRange"})
public final class UpdateMessagesService extends JobService {

  public final g9.j_2 dependencies;
  public final g9.j_2 scope;
  public final ba.a_2 jobState;
  public final g9.j_2 foregroundNotification;
  public static final Companion Companion = new Companion();


  // The constructor only creates factory objects. Context calls such as getString happen later
  // inside NotificationFactory.b, after the service is attached.
  public UpdateMessagesService() {

    final class DependenciesProvider extends s9.l_2 implements r9.a_2 {
      DependenciesProvider() {
        super(0);
      }

      @Override
      public final Object b() {
        return ProximityDependencies.INSTANCE.getDependencies(UpdateMessagesService.this);
      }
    }


    DependenciesProvider dependenciesFactory = new DependenciesProvider();
    this.dependencies = k0_2.h(dependenciesFactory);

    ScopeFactory scope = ScopeFactory.INSTANCE;
    this.scope = k0_2.h(scope);

    ba.a_2 jobState = new ba.a_2();
    jobState.a = 0;
    this.jobState = jobState;

    final class NotificationFactory extends s9.l_2 implements r9.a_2 {
      NotificationFactory() {
        super(0);
      }

      @Override
      public final Object b() {
        // getString(int, Object...) fills the format string with the single value from ra.b_2.e().
        String message = UpdateMessagesService.this.getString(BeaconStrings.foreground_notification_fetching_messages_message_format, new Object[]{ ra.b_2.e() });

        Context context = UpdateMessagesService.this.getApplicationContext();
        s9.k_2.d(context, "getApplicationContext(...)");

        // Uses the same channel id and name resources as the other foreground notification channel
        // in this package.
        String channelID = UpdateMessagesService.this.getString(BeaconStrings.proximity_foreground_notification_channel_id);
        s9.k_2.d(channelID, "getString(...)");
        String channelName = UpdateMessagesService.this.getString(BeaconStrings.proximity_foreground_notification_channel_name);
        s9.k_2.d(channelName, "getString(...)");
        // Minimum importance and no badge keep this status notification as unobtrusive as possible.
        int channelImportance = NotificationManager.IMPORTANCE_MIN;
        boolean setShowBadge = false;
        p_2 builder = xb.a_2.b(context, channelID, channelName, channelImportance, setShowBadge );
        builder.c(2, true);
        builder.p = "service";

        builder.f = p_2.b(message);

        o_2 style = new o_2();
        style.b = p_2.b(message);

        builder.e(style);
        Notification notif = builder.a();
        s9.k_2.d(notif, "build(...)");
        return notif;
      }
    }

    this.foregroundNotification = k0_2.h(new NotificationFactory());
  }

  @Override
  public final boolean onStartJob(JobParameters params) {
    if (this.jobState.a(false, true)) {
      String logTag = TordelorApplication.logTag;
    }

    // The typed startForeground overload is kept in ForegroundHelper and called only on API 34 and
    // above; older versions use the two-argument form. Both use the same notification id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ForegroundHelper.startForegroundCompat(this, BeaconIds.update_messages_service_foreground_notification, (Notification)this.foregroundNotification.getValue());
    } else {
      this.startForeground(BeaconIds.update_messages_service_foreground_notification, (Notification)this.foregroundNotification.getValue());
    }


    ca.f_2.d((g0_2)this.scope.getValue(), null, null, new StopServiceAfterTimeout(this, null), 3);
    // Returning true tells JobScheduler the work goes on after onStartJob returns.
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    h0_2.b((g0_2)this.scope.getValue());
    if (this.jobState.a(true, false)) {
      String logTag = TordelorApplication.logTag;
    }

    // Returning true asks JobScheduler to reschedule the job after it is stopped.
    return true;
  }

  public static final class Companion {
  }

}
