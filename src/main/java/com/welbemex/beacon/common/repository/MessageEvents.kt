package com.welbemex.beacon.common.repository

import events.MutableEventFlow

/** The events of a [MessageRepository]. */
interface MessageEvents {
    /** Each new set of messages, once it is fetched and stored. */
    val messages: MutableEventFlow<*>

    /** Each failure of a message fetch. */
    val errors: MutableEventFlow<*>
}
