/*
 * Turns each non-null login URL into LoginState values sent to a producer scope, Started first and
 * Finished last. The URL's query is moved into a form-encoded POST body sent to the URL without
 * its query. Any returned JSON is mapped through the owner's fetchWithMapper into a
 * LoginApiResponse, whose returnUrl may be replaced by the URL's overriddenReturnUrl.
 */
package app.api

import android.net.Uri
import app.tordelor.net.HttpRequestParams
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.filterNotNull
import login.LoginResponseJson
import login.LoginState

class LoginStateLambda(private val owner: ApiSequencer) {

    suspend operator fun invoke(scope: ProducerScope<LoginState>) {
        val flowAdapter = owner.loginUrlFlow.filterNotNull()

        // Login URLs are handled one at a time; a new URL waits until the POST and mapping for the
        // previous one finish.
        flowAdapter.collect { loginUrl ->
            scope.send(LoginState.Started(loginUrl))

            val uri = Uri.parse(loginUrl.loginUrl)
            val query = uri.encodedQuery
            val urlWithoutQuery = uri.buildUpon().clearQuery().build().toString()

            val result = owner.apiRequestRunner.execute(
                HttpRequestParams(
                    urlWithoutQuery,
                    "POST",
                    mapOf("Content-Type" to "application/x-www-form-urlencoded"),
                    true,
                    query
                )
            )
            // A null result or missing json leaves fetched null, which in turn makes response null
            // below.
            val fetched = result?.json?.let {
                LoginState.FetchedJson(
                    loginUrl,
                    LoginResponseJson(loginUrl, it)
                )
            }

            val fallback = loginUrl.overriddenReturnUrl
            val response = fetched?.response?.loginJson?.let { loginResponseJson ->
                val currentDeploy =
                    owner.generalApiResponseState.value.let { it as? GeneralApiResponse.GeneralApiSuccess }?.deployHash
                // The mapper copies every parsed field unchanged except returnUrl.
                val fetch = owner.fetchWithMapper(loginResponseJson) {
                    val parsed = LoginApiResponse.parse(loginResponseJson)
                    // The login URL's overriddenReturnUrl, when set, takes precedence over
                    // the response's returnUrl.
                    val resolved = fallback ?: parsed.returnUrl
                    LoginApiResponse(
                        parsed.action,
                        parsed.userUniqueIdentifier,
                        parsed.logoutToken,
                        parsed.appLockTimeout,
                        parsed.appLockPolicy,
                        parsed.appLockPrompt,
                        parsed.userAttributes,
                        parsed.refreshUserApiUrl,
                        parsed.commands,
                        parsed.redirectUrl,
                        resolved,
                        parsed.token,
                        parsed.isRemembered,
                    )
                }
                // If either state is not a GeneralApiSuccess, its hash reads as null, so two
                // non-success states compare equal.
                val newDeploy =
                    fetch.generalApiResponse.let { it as? GeneralApiResponse.GeneralApiSuccess }?.deployHash
                if (currentDeploy != newDeploy) {
                    // the deploy changed during the fetch; the response is still used
                }
                fetch.endpointDataResponse
            }

            // Finished is sent for every login URL, carrying a null response when no JSON was
            // fetched.
            scope.send(LoginState.Finished(loginUrl, response))
        }
    }
}
