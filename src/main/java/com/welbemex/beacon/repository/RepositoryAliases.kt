/*
 * Gives ImageRequestHolder and MessageTimestampStore their composition root names.
 */
package com.welbemex.beacon.repository

/** The composition root's names for the image loader holder and the trigger time store. */
typealias ImageRepository = ImageRequestHolder
typealias MessageTimestampStoreImpl = MessageTimestampStore
