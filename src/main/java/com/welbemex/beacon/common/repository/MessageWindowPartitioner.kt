package com.welbemex.beacon.common.repository

import com.welbemex.beacon.common.campaign.MessagesByTimeResult

/** Partitions loaded messages into past, current, and future periods at [nowMillis]. */
suspend fun partitionMessages(
    beaconRepository: BeaconRepository,
    nowMillis: Long,
): MessagesByTimeResult {
  val messages = beaconRepository.loadBeacons()
  // A missing start or end time leaves that side of the period open.
  return MessagesByTimeResult(
      ArrayList(messages.filter {
            val endTime = it.trigger.endTimestampSeconds
            // A message with no end time is never in the past, and one ending exactly at nowMillis
            // already counts as past.
            endTime != null && endTime < nowMillis
          }),
      ArrayList(messages.filter {
            // These bounds make current exclude both past and future, so each message with start
            // before end lands in exactly one list.
            val startTime = it.trigger.startTimestampSeconds
            val endTime = it.trigger.endTimestampSeconds
            (startTime == null || startTime <= nowMillis) &&
                (endTime == null || endTime > nowMillis)
          }),
      ArrayList(messages.filter {
            val startTime = it.trigger.startTimestampSeconds
            // A start exactly at nowMillis counts as current, not future.
            startTime != null && startTime > nowMillis
          }),
  )
}
