/*
 * Static wrappers around two platform calls that need newer API levels, so callers can keep them
 * behind a version check. UpdateMessagesService uses the first one on API 34 and above.
 */
package com.welbemex.beacon;

import android.app.Notification;
import android.app.job.JobService;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class ForegroundHelper {

	public static void startForegroundCompat(JobService service, int notificationId, Notification notification) {
		service.startForeground(notificationId, notification, 1);
	}

	public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
			builder.setMandatorySystemGestureInsets(insets);
	}
}
