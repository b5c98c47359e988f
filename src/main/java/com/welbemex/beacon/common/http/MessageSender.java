package com.welbemex.beacon.common.http;

import com.welbemex.beacon.common.message.Message2;

import j9.d_2;

public interface MessageSender {
    /**
     * The second parameter is a d_2 continuation, and the result is returned as Object.
     */
    Object send(Message2 message, d_2 cont);
}
