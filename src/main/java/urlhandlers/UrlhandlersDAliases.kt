package urlhandlers

/**
 * Holds what the login and native-URL handlers of a content loader share: the current activity
 * (AuthChallengeCheck) and the biometric challenge before a stored-token login
 * (createBiometricAuthenticationChallengeUi).
 */
typealias AuthChallengeHandler = app.renvitro.requesthandler.RenviTroHandlerRegistry

/**
 * Native URLs: needs a live activity (else NotHandled UnableToGetActivity); opens a native app
 * reference, or hands the request to its delegate (the activity and stack handlers).
 */
typealias AuthGateHandler = app.renvitro.requesthandler.NativeRenviTroContentRequestHandler

/** The current activity of AuthChallengeHandler's lifecycle monitor, or null. */
typealias AuthChallengeCheck = app.renvitro.requesthandler.CurrentActivityProvider
