/*
 * Gives HttpClientFactory and MessageSender their composition root names.
 */
package com.welbemex.beacon.common.http

/** The composition root's names for the message fetch and the view report. */
typealias CampaignDataService = HttpClientFactory
typealias MessageViewService = MessageSender
