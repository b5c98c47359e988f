/*
 * An extension on ImageRequestHolder. It returns null early when the message has no image URL;
 * otherwise it runs the holder's scope-taking downloadImage overload inside a fresh
 * coroutineScope.
 */
package com.welbemex.beacon.repository

import android.graphics.Bitmap
import com.welbemex.beacon.common.message.Message
import kotlinx.coroutines.coroutineScope

/** The image of [message], downloaded with Glide; null when the message has none or it fails. */
suspend fun ImageRequestHolder.downloadImage(message: Message): Bitmap? {
    val imageUrl = message.content.imageUrl ?: return null
    return coroutineScope { downloadImage(this, this@downloadImage, imageUrl) }
}
