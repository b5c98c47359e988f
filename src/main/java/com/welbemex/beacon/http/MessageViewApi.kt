/*
 * Tells the server a message was viewed by posting to a views path and ignoring the reply. The
 * registration is fetched on each send, and the path goes to RequestCreator.createRequest with the
 * registration.
 */
package com.welbemex.beacon.http

import api.RequestCreator
import com.welbemex.beacon.common.http.MessageSender
import com.welbemex.beacon.common.message.Message2
import app.tordelor.net.CacheManager
import registration.MessagingRegistration
import util.DurationFactory
import androidx.fragment.app.s_2
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class MessageViewApi(private val requestCreator: RequestCreator,
                     private val getMessagingRegistration: suspend () -> MessagingRegistration,
                     private val viewedAtProvider: () -> String) : MessageSender {
    override suspend fun send(message: Message2) {
        val registration = getMessagingRegistration()
        // With message id "abc" and viewed-at "t", the path ends
        // "/messages/abc/views?platform=android&device_id=:device_id&viewed_at=t". The values are
        // put in as given, with no URL encoding here.
        val path = "/api/applications/:application_slug/:target_type/proximity/messages/:message_uuid/views?platform=android&device_id=:device_id&viewed_at=:viewed_at"
            .replace(":message_uuid", message.id)
            .replace(":viewed_at", viewedAtProvider())
        // The result goes only to ViewReportCallback, so send never reports an HTTP error to its
        // caller.
        CacheManager.enqueue(
            RequestCreator.createRequest(
                requestCreator,
                registration,
                path,
                "POST"
            ).build(),
            ViewReportCallback
        )
    }
}

/** Takes the reply to a view report and drops it: the report is fire-and-forget. */
internal object ViewReportCallback : Callback {
    /**
     * A failed report is only logged and never retried.
     */
    override fun onFailure(call: Call, e: IOException) {
        s_2.j(e, this, "View report failed")
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is never read, so closing the response is what releases it.
        response.close()
    }
}
