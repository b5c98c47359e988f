package com.welbemex.beacon.devicestatus;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcelable;

import androidx.fragment.app.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.welbemex.beacon.BeaconIds;
import com.welbemex.beacon.BeaconStrings;
import com.welbemex.beacon.ProximityActivity;
import com.welbemex.beacon.RequestCodes;
import com.welbemex.beacon.dependencies.ActivityLookupReferenceB;
import com.welbemex.beacon.dependencies.ForegroundCheckReferenceC;
import com.welbemex.beacon.dependencies.ProximityStartReference;
import com.welbemex.beacon.playservicesgeofence.PlayServicesException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Class responsible for prompting the user to resolve a google play services
 * issue.
 */
public final class PlayServicesStatusPrompter {
	public final CoroutineScope scope = GlobalScope.INSTANCE;
	public final Function0 stateUpdater;
	public final Function1 statusPrompter;
	public final Function1 dependencyPrompter;
	public final Context appContext;


	public PlayServicesStatusPrompter(
			Context context,
			ForegroundCheckReferenceC stateUpdater,
			ActivityLookupReferenceB statusPrompter,
	        ProximityStartReference dependencyPrompter
	) {
		Intrinsics.checkNotNullParameter(context, "context");

		this.stateUpdater = stateUpdater;
		this.statusPrompter = statusPrompter;
		this.dependencyPrompter = dependencyPrompter;
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
		appContext = applicationContext;
	}

	/**
	 * Handle {@link PlayServicesException} by launching its resolution or posting a notification.
	 * @param exception The Play Services failure to handle.
	 */
	public void handlePlayServicesResult(PlayServicesException exception) {
		// The check decides between prompting in the app and posting a notification.
		if ((Boolean) stateUpdater.invoke()) {
			if (exception.isResolvable) {
				PendingIntent resolution = exception.resolution;
				// A resolvable exception must carry a resolution; a null one fails here.
				Intrinsics.checkNotNull(resolution);
				IntentSender intentSender = resolution.getIntentSender();
				Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
				int resultCode = appContext.getResources().getInteger(
						RequestCodes.play_services_resolution_activity_request_code
				);
				// The resolution is started from a coroutine in the shared scope; the request code
				// read from resources identifies the result when it comes back.
				BuildersKt.launch(
						scope,
						EmptyCoroutineContext.INSTANCE,
						CoroutineStart.DEFAULT,
						(coroutineScope, continuation) -> StartIntentSenderCoroutine.INSTANCE.startIntentSender(
								PlayServicesStatusPrompter.this, 
								intentSender, 
								resultCode, 
								continuation
						)
				);
			} else {
				CoroutineDispatcher dispatcher = Dispatchers.getDefault();
				// The dialog coroutine is launched on the main dispatcher.
				BuildersKt.launch(
						scope,
						Dispatchers.getMain(),
						CoroutineStart.DEFAULT,
						(coroutineScope, continuation) -> ShowDialogMessageCoroutine.INSTANCE.showDialogMessage(
								PlayServicesStatusPrompter.this, exception, continuation
						)
				);
			}
		} else {
			// Post a notification that opens ProximityActivity with the failure.
			Context context = appContext;
			// The companion is only touched so the activity class is initialised before the intent
			// is built.
			ProximityActivity.Companion.getClass();

			Intrinsics.checkNotNullParameter(context, "context");
			Intent intent = ProximityActivity.Companion.createIntent(context);
			// Supply the exception to the UI Activity to respond to the status
			intent.putExtra("action", "playServicesFailureAction");
			// The exception travels as a Parcelable extra, so every thrown subclass must be
			// parcelable.
			intent.putExtra("error", (Parcelable) exception);
			int requestCode = BeaconIds.play_services_failure_start_activity_request_code;
			int notificationId = BeaconIds.location_service_status_notification_id;
			String notificationTitle = appContext.getString(
					BeaconStrings.play_services_failure_notification_title
			);
			Intrinsics.checkNotNullExpressionValue(notificationTitle, "getString(...)");
			// The error message is the notification body and the title doubles as ticker text.
			String notificationMessage = exception.message;
			String notificationTickerText = notificationTitle;
			AppUtils.showNotification(
					appContext,
					intent,
					requestCode,
					notificationId,
					notificationTitle,
					notificationMessage,
					notificationTickerText,
					null
			);
		}
	}

}
