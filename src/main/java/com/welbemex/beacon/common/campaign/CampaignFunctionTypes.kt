package com.welbemex.beacon.common.campaign

import com.welbemex.beacon.common.message.Message

/** Gives the current time in seconds since the epoch. */
typealias CurrentTimestampSeconds = () -> Long

/** Tells whether the app is in the foreground right now. */
typealias IsAppRunningInForeground = () -> Boolean

/**
 * Gives the time, in seconds, at which a message was last triggered (shown), or null if it never
 * was; the campaign cooldown check reads it.
 */
typealias UploadCampaignTriggerResult = (Message) -> Long?
