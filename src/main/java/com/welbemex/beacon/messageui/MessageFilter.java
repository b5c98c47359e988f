package com.welbemex.beacon.messageui;

import com.welbemex.beacon.common.message.Message;

/**
 * Decides whether a message is accepted.
 */
@FunctionalInterface
public interface MessageFilter {

    /**
     * Returns true to keep the message.
     */
    boolean accepts(Message message);
}
