/*
 * Builds a VIEW intent for the URL, suspends until the scoped task resumes with an activity, and
 * then starts the intent from that activity.
 */
package app.content

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class OpenUrlCoroutine(val scopedTask: ScopedTask, val url: String) {

    suspend fun open() {
        val view = Intent("android.intent.action.VIEW")
        view.setData(Uri.parse(url))

        suspendCoroutineUninterceptedOrReturn<AppCompatActivity> { scopedTask.action(it) }.startActivity(view)
    }
}
