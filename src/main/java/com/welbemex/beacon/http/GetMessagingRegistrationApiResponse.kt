/*
 * A fun interface, so a suspend lambda that returns the registration or null can be passed
 * wherever one is needed.
 */
package com.welbemex.beacon.http

import registration.MessagingRegistration

/** Gives the device's messaging registration, waiting for it when needed; null when there is none. */
fun interface GetMessagingRegistrationApiResponse {
    suspend operator fun invoke(): MessagingRegistration?
}
