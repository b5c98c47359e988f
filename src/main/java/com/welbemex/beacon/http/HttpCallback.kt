/*
 * Turns an OkHttp reply into a value that resumes a suspended coroutine: HttpErrorResponse for
 * transport, read or parse failures and non-2xx codes, ApiSuccess wrapping MessagesResponse
 * otherwise. Every path through either method resumes the continuation once, since a second resume
 * would throw.
 */
package com.welbemex.beacon.http

import androidx.fragment.app.s_2
import com.welbemex.beacon.common.http.ApiSuccess
import com.welbemex.beacon.common.http.HttpErrorResponse
import com.welbemex.beacon.common.http.MessageResponseDataItem
import com.welbemex.beacon.common.http.MessagesResponse
import com.fasterxml.jackson.databind.node.ArrayNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import welbemex.tordelor.extensions.JsonParser2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

internal class HttpCallback(private val continuation: Continuation<Any>) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // If reading the body fails, this resumes with code 0 and returns at once, so the
        // continuation is not resumed a second time below.
        val bodyString = try {
            response.body!!.string()
        } catch (e: IOException) {
            s_2.j(e, this, "Request failure")
            continuation.resume(HttpErrorResponse(0, e.message))
            return
        }
        s_2.i(this, "response code: ${response.code}, body: $bodyString")

        // Codes 200 to 299 count as success; any other code resumes with that code and the reason
        // phrase.
        if (response.isSuccessful) {
            // Any parse failure is carried in the response instead of being thrown
            val messagesResponse = try {
                // The cast fails if "data" is not an array, and that failure lands in the catch
                // below like a bad item.
                val dataItems = (JsonParser2.parse(bodyString).get("data") as ArrayNode)
                    .map { MessageResponseDataItem.fromJson(it.toString()) }
                MessagesResponse(null, dataItems)
            } catch (e: Throwable) {
                MessagesResponse(e, emptyList())
            }
            // A parse error resumes with code 0, the same code as a network failure.
            val error = messagesResponse.error
            continuation.resume(
                if (error != null) { HttpErrorResponse(0, error.message) } else { ApiSuccess(messagesResponse) }
            )
        } else {
            continuation.resume(HttpErrorResponse(response.code, response.message))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        s_2.j(e, this, "Request failure")
        continuation.resume(HttpErrorResponse(0, e.message))
    }
}
