/*
 * Suspends the caller until a Glide drawable load of the URL into a BitmapTarget resumes it with a
 * bitmap, or with null when the load fails.
 */
package com.welbemex.beacon.repository

import android.graphics.Bitmap

import androidx.fragment.app.s_2

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun downloadImage(
    scope: CoroutineScope,
    glideRequestHolder: ImageRequestHolder,
    imageUrl: String
): Bitmap? = suspendCancellableCoroutine { continuation ->
    try {
        glideRequestHolder.glideRequests.value
            .asDrawable()
            .load(imageUrl)
            .into(
                BitmapTarget(continuation)
            )
    } catch (t: Throwable) {
        s_2.j(t, scope, "Error downloading image")
        // Resuming with null here keeps the caller from staying suspended when building or
        // starting the request throws.
        continuation.resume(null)
    }
}
