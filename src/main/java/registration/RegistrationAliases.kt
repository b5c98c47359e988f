package registration

/** The proximity view report's name for the device's messaging registration. */
typealias MessagingRegistration = app.api.MessagingRegistrationApiResponse
