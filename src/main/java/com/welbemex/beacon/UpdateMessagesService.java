package com.welbemex.beacon;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.atomic.AtomicBoolean;
import notifications.NotificationBuilders;
import kotlin.LazyKt;

import com.welbemex.beacon.dependencies.ProximityDependencies;

import welbemex.tordelor.application.TordelorApplication;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import appinfo.AppInfo;

@SuppressLint({"SpecifyJobSchedulerIdRange"})
public final class UpdateMessagesService extends JobService {

  public final Lazy dependencies;
  public final Lazy scope;
  public final AtomicBoolean jobState;
  public final Lazy foregroundNotification;
  public static final Companion Companion = new Companion();


  public UpdateMessagesService() {

    final class DependenciesProvider extends Lambda implements Function0 {
      DependenciesProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        return ProximityDependencies.INSTANCE.getDependencies(UpdateMessagesService.this);
      }
    }


    DependenciesProvider dependenciesFactory = new DependenciesProvider();
    this.dependencies = LazyKt.lazy(dependenciesFactory);

    ScopeFactory scope = ScopeFactory.INSTANCE;
    this.scope = LazyKt.lazy(scope);

    AtomicBoolean jobState = new AtomicBoolean();
    // 0 is the idle state; the compare-and-set calls below move it between idle and running.
    jobState.set(false);
    this.jobState = jobState;

    final class NotificationFactory extends Lambda implements Function0 {
      NotificationFactory() {
        super(0);
      }

      @Override
      public final Object invoke() {
        String message = UpdateMessagesService.this.getString(BeaconStrings.foreground_notification_fetching_messages_message_format, new Object[]{ AppInfo.getAppName() });

        Context context = UpdateMessagesService.this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

        String channelID = UpdateMessagesService.this.getString(BeaconStrings.proximity_foreground_notification_channel_id);
        Intrinsics.checkNotNullExpressionValue(channelID, "getString(...)");
        String channelName = UpdateMessagesService.this.getString(BeaconStrings.proximity_foreground_notification_channel_name);
        Intrinsics.checkNotNullExpressionValue(channelName, "getString(...)");
        // Importance 0 and no badge keep this status notification as unobtrusive as possible.
        int channelImportance = 0;
        boolean setShowBadge = false;
        NotificationCompat.Builder builder = NotificationBuilders.create(context, channelID, channelName, channelImportance, setShowBadge );
        // Flag 2 makes the notification ongoing so it cannot be swiped away while messages are
        // fetched.
        builder.setOngoing(true);
        builder.setCategory("service");

        builder.setContentText(message);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);

        builder.setStyle(style);
        Notification notif = builder.build();
        Intrinsics.checkNotNullExpressionValue(notif, "build(...)");
        return notif;
      }
    }

    this.foregroundNotification = LazyKt.lazy(new NotificationFactory());
  }

  @Override
  public final boolean onStartJob(JobParameters params) {
    // Marks the job running; the outcome only chooses whether to log.
    if (this.jobState.compareAndSet(false, true)) {
      String logTag = TordelorApplication.logTag;
    }

    // From API 34 a foreground service type has to be given, so the three-argument call is used
    // there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ForegroundHelper.startForegroundCompat(this, BeaconIds.update_messages_service_foreground_notification, (Notification)this.foregroundNotification.getValue());
    } else {
      this.startForeground(BeaconIds.update_messages_service_foreground_notification, (Notification)this.foregroundNotification.getValue());
    }


    BuildersKt.launch((CoroutineScope)this.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new StopServiceAfterTimeout(this).run(continuation));
    // true means work continues on the coroutine after this method returns.
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    // Cancels the scope first so the pending timeout coroutine does not outlive the job.
    CoroutineScopeKt.cancel((CoroutineScope)this.scope.getValue(), null);
    if (this.jobState.compareAndSet(true, false)) {
      String logTag = TordelorApplication.logTag;
    }

    // true asks the scheduler to reschedule the stopped job.
    return true;
  }

  public static final class Companion {
  }

}
