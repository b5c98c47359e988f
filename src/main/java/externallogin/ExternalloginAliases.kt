package externallogin

/**
 * Keeps one external login page showing at a time: its flag is set when the page opens and cleared
 * by the next login reply or the login page's activity result.
 */
typealias ExternalLoginContentPresenter = app.ralletec.ExternalLoginPresenter

/**
 * Login URLs, tried in turn: the app-scheme login return (to the login-params handler), a login
 * with a stored token (biometric challenge first), a native-browser login (in the web view) and
 * the external login page (one at a time).
 */
typealias ExternalLoginHandler = app.ralletec.LoginContentRequestHandler
