/*
 * Reacts to a Play Services failure in one of two ways, chosen by calling stateUpdater. When it
 * returns true, a resolvable failure starts its resolution IntentSender from a coroutine, and any
 * other failure is handed to a coroutine on the main dispatcher. When it returns false, the
 * failure is packed into a ProximityActivity intent and passed to s_2.c with a title and a
 * message. The coroutines run in GlobalScope, so no caller's lifecycle cancels them.
 */
package com.welbemex.beacon.devicestatus;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcelable;

import androidx.fragment.app.s_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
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
import com.welbemex.beacon.playservicesgeofence.PlayServicesException;


/**
 * Class responsible for prompting the user to resolve a google play services
 * issue.
 */
public final class PlayServicesStatusPrompter {
	public final CoroutineScope scope = GlobalScope.INSTANCE;
	/**
	 * Returns a Boolean that picks the branch in handlePlayServicesResult. A null or non-Boolean
	 * result fails the cast or the unboxing.
	 */
	public final Function0 stateUpdater;
	// Suspend functions: the current activity and a dialog builder on it.
	public final Function1 statusPrompter;
	public final Function1 dependencyPrompter;
	public final Context appContext;


	/**
	 * Both prompter arguments are cast to Function1, so anything else throws ClassCastException
	 * here. Only the application context is kept, so an activity passed in is not retained.
	 */
	public PlayServicesStatusPrompter(
			Context context,
			Function0 stateUpdater,
			Object statusPrompter,
			Object dependencyPrompter
	) {
		Intrinsics.checkNotNullParameter(context, "context");

		this.stateUpdater = stateUpdater;
		this.statusPrompter = (Function1) statusPrompter;
		this.dependencyPrompter = (Function1) dependencyPrompter;
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
		appContext = applicationContext;
	}

	/** ProximityActivity's name for {@link #handlePlayServicesResult}. */
	public void handle(PlayServicesException exception) {
		handlePlayServicesResult(exception);
	}

	/**
	 * Handle {@link PlayServicesException} by launching its resolution or posting a notification.
	 * @param exception The Play Services failure to handle.
	 */
	public void handlePlayServicesResult(PlayServicesException exception) {
		if ((Boolean) stateUpdater.invoke()) {
			// A resolvable failure must carry a non-null resolution, or checkNotNull throws.
			if (exception.isResolvable) {
				PendingIntent resolution = exception.resolution;
				Intrinsics.checkNotNull(resolution);
				IntentSender intentSender = resolution.getIntentSender();
				Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
				int resultCode = appContext.getResources().getInteger(
						RequestCodes.play_services_resolution_activity_request_code
				);
				BuildersKt.launch(
						scope,
						EmptyCoroutineContext.INSTANCE,
						CoroutineStart.DEFAULT,
						StartIntentSenderCoroutine.block(
								PlayServicesStatusPrompter.this, 
								intentSender, 
								resultCode, 
								null
						)
				);
			} else {
				CoroutineDispatcher dispatcher = Dispatchers.getDefault();
				// This launch pins Dispatchers.getMain. The resolvable path passes an empty
				// context, so its coroutine runs on GlobalScope's default dispatcher instead.
				BuildersKt.launch(
						scope,
						Dispatchers.getMain(),
						CoroutineStart.DEFAULT,
						ShowDialogMessageCoroutine.block(
								PlayServicesStatusPrompter.this, exception, null
						)
				);
			}
		} else {
			// Post a notification that opens ProximityActivity with the failure.
			Context context = appContext;
			ProximityActivity.Companion.getClass();

			Intrinsics.checkNotNullParameter(context, "context");
			Intent intent = ProximityActivity.Companion.createIntent(context);
			// Supply the exception to the UI Activity to respond to the status
			intent.putExtra("action", "playServicesFailureAction");
			// The cast throws ClassCastException unless the exception object is Parcelable, which
			// an intent extra requires.
			intent.putExtra("error", (Parcelable) exception);
			int requestCode = BeaconIds.play_services_failure_start_activity_request_code;
			int notificationId = BeaconIds.location_service_status_notification_id;
			String notificationTitle = appContext.getString(
					BeaconStrings.play_services_failure_notification_title
			);
			Intrinsics.checkNotNullExpressionValue(notificationTitle, "getString(...)");
			String notificationMessage = exception.message;
			// The ticker text reuses the title, while the body text is the exception's message.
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
