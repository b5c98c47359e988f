package com.welbemex.beacon.common.message

/** The name that the notification, view report and repository code give a proximity message. */
typealias Message2 = Message
