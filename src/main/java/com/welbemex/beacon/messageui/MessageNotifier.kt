/*
 * Posts a notification for each message it receives, with an intent that opens ProximityActivity
 * carrying the message. accepts builds the intent and notification id at once and returns. A
 * GlobalScope coroutine then waits up to ten seconds for the image and calls s_2.c.
 */
package com.welbemex.beacon.messageui

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.s_2
import com.welbemex.beacon.ProximityActivity
import com.welbemex.beacon.common.message.Message2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID

class MessageNotifier(context: Context,
                               private val imageLoader: suspend (Message2) -> Bitmap?) : MessageFilter {

    private val appContext = context.applicationContext

    // Gives up on the image after ten seconds
    private suspend fun fetchBitmap(message: Message2) : Bitmap? {
        // On timeout this returns null, so the notification still goes out, just without a
        // picture.
        return withTimeoutOrNull(10_000) {
            imageLoader(message)
        }
    }

    override fun accepts(message: Message2): Boolean {
        val intent = ProximityActivity.createIntent(appContext).apply {
            putExtra("message", message)
        }

        // Falls back to 0 when the id is not a UUID
        val notificationId = try {
            // For id "123e4567-e89b-12d3-a456-426614174000" the high bits are 0x123e4567e89b12d3
            // and toInt keeps the low 32, 0xe89b12d3. Ids sharing those bits share a notification
            // id.
            UUID.fromString(message.id).mostSignificantBits.toInt()
        } catch (e: Throwable) {
            0
        }
        val title = message.content.title
        val body = message.content.body

        // The coroutine outlives the caller, so accepts returns before the image arrives.
        GlobalScope.launch {
            val bitmap = fetchBitmap(message)

            s_2.c(
                    appContext,
                    intent,
                    notificationId,
                    notificationId,
                    title,
                    body ?: "",
                    body ?: title,
                    bitmap)
        }

        // Every message is accepted, even if the image or notification later fails.
        return true
    }
}
