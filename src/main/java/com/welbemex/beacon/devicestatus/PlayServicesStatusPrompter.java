package com.welbemex.beacon.devicestatus;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcelable;

import androidx.fragment.app.s_2;

import ca.f_2;
import ca.g0_2;
import ca.i1_2;
import ca.v0_2;

import com.welbemex.beacon.BeaconIds;
import com.welbemex.beacon.BeaconStrings;
import com.welbemex.beacon.ProximityActivity;
import com.welbemex.beacon.RequestCodes;
import com.welbemex.beacon.dependencies.ActivityLookupReferenceB;
import com.welbemex.beacon.dependencies.ForegroundCheckReferenceC;
import com.welbemex.beacon.dependencies.ProximityStartReference;
import com.welbemex.beacon.playservicesgeofence.PlayServicesException;

import ha.r_2;

import s9.k_2;

/**
 * Class responsible for prompting the user to resolve a google play services
 * issue.
 */
public final class PlayServicesStatusPrompter {
	public final g0_2 scope = i1_2.d;
	public final r9.a_2 stateUpdater;
	public final r9.l_2 statusPrompter;
	public final r9.l_2 dependencyPrompter;
	public final Context appContext;


	public PlayServicesStatusPrompter(
			Context context,
			ForegroundCheckReferenceC stateUpdater,
			ActivityLookupReferenceB statusPrompter,
	        ProximityStartReference dependencyPrompter
	) {
		k_2.e(context, "context");

		this.stateUpdater = stateUpdater;
		this.statusPrompter = statusPrompter;
		this.dependencyPrompter = dependencyPrompter;
		Context applicationContext = context.getApplicationContext();
		k_2.d(applicationContext, "getApplicationContext(...)");
		appContext = applicationContext;
	}

	/**
	 * Handle {@link PlayServicesException} by launching its resolution or posting a notification.
	 * @param exception The Play Services failure to handle.
	 */
	public void handlePlayServicesResult(PlayServicesException exception) {
		// The check decides between prompting in the app and posting a notification.
		if ((Boolean) stateUpdater.b()) {
			if (exception.resolvable) {
				PendingIntent resolution = exception.resolution;
				// A resolvable exception must carry a resolution; a null one fails here.
				k_2.b(resolution);
				IntentSender intentSender = resolution.getIntentSender();
				k_2.d(intentSender, "getIntentSender(...)");
				int resultCode = appContext.getResources().getInteger(
						RequestCodes.play_services_resolution_activity_request_code
				);
				// The resolution is started from a coroutine in the shared scope; the request code
				// read from resources identifies the result when it comes back.
				f_2.d(
						scope,
						null,
						null,
						new StartIntentSenderCoroutine(
								PlayServicesStatusPrompter.this, 
								intentSender, 
								resultCode, 
								null
						),
						3
				);
			} else {
				ja.c_2 dispatcher = v0_2.a;
				// The dialog coroutine is launched with the dispatcher argument r_2.a.
				f_2.d(
						scope,
						r_2.a,
						null,
						new ShowDialogMessageCoroutine(
								PlayServicesStatusPrompter.this, exception, null
						),
						2
				);
			}
		} else {
			// Post a notification that opens ProximityActivity with the failure.
			Context context = appContext;
			// The companion is only touched so the activity class is initialised before the intent
			// is built.
			ProximityActivity.Companion.getClass();

			k_2.e(context, "context");
			Intent intent = ProximityActivity.IntentFactory.create(context);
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
			k_2.d(notificationTitle, "getString(...)");
			// The error message is the notification body and the title doubles as ticker text.
			String notificationMessage = exception.errorMessage;
			String notificationTickerText = notificationTitle;
			s_2.c(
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
