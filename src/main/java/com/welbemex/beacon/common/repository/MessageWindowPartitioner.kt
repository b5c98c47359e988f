package com.welbemex.beacon.common.repository

import com.welbemex.beacon.common.campaign.MessagesByTimeResult

/** Partitions loaded messages into past, current, and future periods at [nowSeconds]. */
suspend fun partitionMessages(
    beaconRepository: BeaconRepository,
    nowSeconds: Long,
): MessagesByTimeResult {
  val messages = beaconRepository.loadBeacons()
  // A missing start or end time leaves that side of the period open.
  return MessagesByTimeResult(
      ArrayList(messages.filter {
            val endTime = it.trigger.endTimestampSeconds
            // A message with no end time is never in the past, and one ending exactly at nowSeconds
            // already counts as past.
            endTime != null && endTime < nowSeconds
          }),
      ArrayList(messages.filter {
            // These bounds make current exclude both past and future, so each message with start
            // before end lands in exactly one list.
            val startTime = it.trigger.startTimestampSeconds
            val endTime = it.trigger.endTimestampSeconds
            (startTime == null || startTime <= nowSeconds) &&
                (endTime == null || endTime > nowSeconds)
          }),
      ArrayList(messages.filter {
            val startTime = it.trigger.startTimestampSeconds
            // A start exactly at nowSeconds counts as current, not future.
            startTime != null && startTime > nowSeconds
          }),
  )
}
