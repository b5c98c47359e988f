package com.welbemex.beacon.common.http;

import com.welbemex.beacon.common.message.Message;

import kotlin.coroutines.Continuation;

public interface MessageSender {
    /**
     * The second parameter is a Continuation continuation, and the result is returned as Object.
     */
    Object send(Message message, Continuation cont);
}
