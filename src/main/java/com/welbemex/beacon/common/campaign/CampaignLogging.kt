/*
 * Inline logging extensions that pass the receiver to AppUtils as the tag source. The message
 * lambda is always called before AppUtils is reached, so the text is built on every call.
 */
package com.welbemex.beacon.common.campaign

import androidx.fragment.app.AppUtils

/** Logs the message built by [message] at info level, tagged after the calling object. */
internal inline fun Any.info(message: () -> String) {
    AppUtils.logInfo(this, message())
}

/** Same as [info]: logs the message built by [message] at info level, tagged after the caller. */
internal inline fun Any.loggerInfo(message: () -> String) {
    AppUtils.logInfo(this, message())
}

/** Logs the message built by [message] at error level, tagged after the calling object. */
internal inline fun Any.loggerError(message: () -> String) {
    // No throwable is given to logError, only the text.
    AppUtils.logError(null, this, message())
}
