/*
 * Passes each accept decision through from the wrapped filter unchanged. When that filter accepts
 * a message, it also sends the message through messageLogApi in a background coroutine.
 */
package com.welbemex.beacon

import com.welbemex.beacon.common.http.MessageSender
import com.welbemex.beacon.common.message.Message
import com.welbemex.beacon.messageui.MessageFilter
import com.welbemex.beacon.messageui.MessageNotifier
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoggingMessageFilter(private val messageLogApi: MessageSender, delegate: MessageNotifier) : MessageFilter {

    private val delegate: MessageFilter = delegate

    override fun accepts(message: Message): Boolean {
        val shouldDisplay = delegate.accepts(message)
        if (shouldDisplay) {
            // The send runs in GlobalScope, so accepts returns before logging finishes and a send
            // failure cannot change the returned result.
            GlobalScope.launch {
                messageLogApi.send(message)
            }
        }
        return shouldDisplay
    }
}
