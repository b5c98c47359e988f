/*
 * Maps two type names onto the app.biometric classes; they add no behaviour.
 */
package biometrics

/** The composition root's names for the biometric classes (app.biometric). */
typealias BiometricAuthenticator = app.biometric.BiometricKeystore
typealias BiometricSupport = app.biometric.BiometricStatus
