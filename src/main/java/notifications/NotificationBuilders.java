/*
 * Makes sure a channel exists before handing out a builder, because on Android versions with
 * notification channels a notification posted to an unknown channel is not shown.
 */
package notifications;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Creates the notification channel a notification is posted on and returns a builder for that
 * channel (the first commit also calls this as {@code xb.a_2.b}).
 */
public final class NotificationBuilders {
    private NotificationBuilders() {
    }

    /**
     * Registers (or updates) the channel with the given id, name, importance and badge setting,
     * then returns a builder bound to it. The app icon is the small icon until the caller sets
     * another one.
     */
    public static NotificationCompat.Builder create(Context context, String channelId, String channelName, int importance, boolean showBadge) {
        // Calling this again with the same id does not add a second channel; the platform keeps
        // one channel per id.
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(channelId, importance)
                        .setName(channelName)
                        .setShowBadge(showBadge)
                        .build());
        // The builder is tied to channelId, so whatever the caller builds from it posts on this
        // channel.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon);
    }
}
