package com.welbemex.beacon.common.repository

/** The composition root's and the schedulers' name for the message repository. */
typealias CampaignDataRepository = MessageRepository
