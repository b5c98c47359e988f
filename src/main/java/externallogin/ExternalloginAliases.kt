package externallogin

/**
 * Keeps one external login page showing at a time: its flag is set when the page opens and cleared
 * by the next login reply or the login page's activity result.
 */
typealias ExternalLoginContentPresenter = app.ralletec.ExternalLoginPresenter
