/*
 * Writes log lines and posts notifications for the proximity module. Both log functions build
 * their tag from the class of the object passed as tag, so callers pass the logging object itself
 * rather than a string. showNotification registers its channel on every post and only then builds
 * and posts the notification. The one-letter functions i, j and c only forward to the long ones.
 */
package androidx.fragment.app

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.welbemex.beacon.BeaconStrings

/**
 * Logging and notification helpers of the proximity module (the first commit names this object
 * `androidx.fragment.app.s_2`, with `i` = logInfo, `j` = logError, `c` = showNotification).
 * Log tags follow the rule of `ProximityPluginService.tagFor`: "Proximity " plus the vowel-free
 * class name of the logging object, cut to Android's 23 characters.
 */
object AppUtils {

    /**
     * Only lowercase vowels and y are removed, not capitals, and the prefix is left alone. For
     * example, ApiSequencer gives "Proximity ApSqncr" (17 characters), a String passed as tag
     * gives "Proximity Strng", and an anonymous class, whose simple name is empty, gives
     * "Proximity ".
     */
    private fun tagFor(thisRef: Any): String =
        ("Proximity " + thisRef.javaClass.simpleName.replace(Regex("[aeiouy]*"), "")).take(23)

    @JvmStatic
    fun logInfo(tag: Any, message: String) {
        Log.i(tagFor(tag), message)
    }

    @JvmStatic
    fun logError(throwable: Throwable?, tag: Any, message: String) {
        // throwable may be null; only the message is logged then.
        Log.e(tagFor(tag), message, throwable)
    }

    /**
     * Posts a notification on the proximity channel that opens [intent] when tapped. [text] is the
     * collapsed text, [bigText] the expanded text; [image] is shown as the large icon and as a big
     * picture when present.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun showNotification(
        context: Context,
        intent: Intent,
        requestCode: Int,
        notificationId: Int,
        title: String,
        text: String?,
        bigText: String?,
        image: Bitmap?,
    ) {
        val channelId = context.getString(BeaconStrings.proximity_notification_channel_id)
        val manager = NotificationManagerCompat.from(context)
        // This runs on every post. Creating a channel with an id that already exists does not add
        // a second channel.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(BeaconStrings.proximity_notification_channel_name))
                .build()
        )
        // FLAG_UPDATE_CURRENT makes a later call with the same requestCode and an equal intent
        // replace the extras of the pending intent already handed out. FLAG_IMMUTABLE keeps the
        // notification from altering the intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // With an image, bigText becomes the big picture's summary line; without one, it is the
        // expanded text. A null bigText leaves that line empty either way.
        if (image != null) {
            builder.setLargeIcon(image)
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(bigText))
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
        }
        // When notifications are off for the app, nothing is posted and no error is raised,
        // although the channel has already been created above.
        if (manager.areNotificationsEnabled()) {
            manager.notify(notificationId, builder.build())
        }
    }

    /** [logInfo] under the short name that the first commit's callers use (`s_2.i`). */
    @JvmStatic
    fun i(tag: Any, message: String) = logInfo(tag, message)

    /** [logError] under the short name that the first commit's callers use (`s_2.j`). */
    @JvmStatic
    fun j(throwable: Throwable?, tag: Any, message: String) = logError(throwable, tag, message)

    /** [showNotification] under the short name that the first commit's callers use (`s_2.c`). */
    @JvmStatic
    fun c(
        context: Context,
        intent: Intent,
        requestCode: Int,
        notificationId: Int,
        title: String,
        text: String?,
        bigText: String?,
        image: Bitmap?,
    ) = showNotification(context, intent, requestCode, notificationId, title, text, bigText, image)
}
