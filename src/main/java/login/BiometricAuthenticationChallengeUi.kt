package login

/** The biometric challenge shown before a login with a stored token (see BiometricLoginFlow). */
typealias BiometricAuthenticationChallengeUi = BiometricLoginFlow
