package com.welbemex.beacon.messageui

/** The composition root's name for the notification builder of a message. */
internal typealias MessageNotificationBuilder = MessageNotifier
