@file:JvmName("s_2")

package androidx.fragment.app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

/*
 * The first commit's names for [AppUtils]: Kotlin files import the object as `s_2` or call [i]
 * directly, and Java files call the static `s_2.i`, `s_2.j` and `s_2.c` of this file's class.
 */

typealias s_2 = AppUtils

/** Logs [message] at info level, tagged after [tag] (see [AppUtils.logInfo]). */
fun i(tag: Any, message: String) = AppUtils.logInfo(tag, message)

/** Logs [message] and [throwable] at error level, tagged after [tag] (see [AppUtils.logError]). */
fun j(throwable: Throwable?, tag: Any, message: String) = AppUtils.logError(throwable, tag, message)

/** Posts a notification that opens [intent] (see [AppUtils.showNotification]). */
fun c(
    context: Context,
    intent: Intent,
    requestCode: Int,
    notificationId: Int,
    title: String,
    text: String?,
    bigText: String?,
    image: Bitmap?,
) = AppUtils.showNotification(context, intent, requestCode, notificationId, title, text, bigText, image)
