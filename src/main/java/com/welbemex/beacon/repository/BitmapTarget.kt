package com.welbemex.beacon.repository

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A target that resumes a continuation with a bitmap
 */
class BitmapTarget(
    private val continuation: Continuation<Bitmap?>
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource

        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight

        // A BitmapDrawable's bitmap is reused directly, only rescaled when its pixel size differs
        // from the drawable's intrinsic size.
        val bitmap = if (drawable is BitmapDrawable) {
            val originalBitmap = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
            if (intrinsicWidth != originalBitmap.width || intrinsicHeight != originalBitmap.height) {
                Bitmap.createScaledBitmap(originalBitmap, intrinsicWidth, intrinsicHeight, true)
            } else {
                originalBitmap
            }
        } else {
            // Save the old bounds
            val oldLeft = drawable.bounds.left
            val oldTop = drawable.bounds.top
            val oldRight = drawable.bounds.right
            val oldBottom = drawable.bounds.bottom

            // Other drawables are rendered into a new ARGB_8888 bitmap at their intrinsic size,
            // for example 48x48 pixels for a 48x48 vector.
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            // Drawing uses the current bounds, so they are set to cover the whole bitmap and then
            // restored for other users of the drawable.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)

            // Restore the old bounds
            drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            bitmap
        }

        // Resuming here or in onLoadFailed completes the load; onLoadCleared never resumes, so a
        // load that is cleared without reaching either method leaves the caller suspended.
        continuation.resume(bitmap)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.resume(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
