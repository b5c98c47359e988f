package app.ralletec

import app.content.ContentRequest
import brileno.PipelineResult
import com.welbemex.beacon.altbeacon.StringUtilsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Log2
import login.LoginSessionManager
import login.SignOutAction
import login.getKgoAuthoritiesFromString
import loginhandler.LoginParams
import loginhandler.LoginParamsHandler
import resolver.Resolver

/**
 * Sign-out links (`_ralletec_action=logout`) of authorities (`_ralletec_authority`, one or several,
 * comma-separated) that the app is signed in to, i.e. that hold the logout URL of their login
 * reply: the app signs out of each of them itself ([SignOutAction]: the GET of each stored logout
 * URL, whose reply LoginSessionManager applies), hands each sign-out to the login-params handler
 * as a successful logout with the return URL its reply gave (which drops the saved login token),
 * logs each sign-out ([onLoggedOut]: the authority and the sign-out link) and then loads the app
 * content again ([onSignedOut]), so that the signed-out home shows.
 */
class LogoutRenviTroContentRequestHandler(
    private val coroutineScope: CoroutineScope,
    private val loginParamsHandler: LoginParamsHandler,
    private val onSignedOut: () -> Unit,
    private val onLoggedOut: (authority: String, url: String?) -> Unit,
) : Resolver {
    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val url = contentRequest.url
        val authorities = url.getQueryParam(AUTHORITY_PARAM)?.let { getKgoAuthoritiesFromString(it) }.orEmpty()
        val canHandle = url.isUrl() && url.getQueryParam(ACTION_PARAM) == "logout" && LoginSessionManager.initialized &&
            authorities.any { LoginSessionManager.getGlobalPreferences().contains(String.format("logout-token-%s", it)) }
        Log2.logger.log(StringUtilsKt.withFlag("canHandleContentRequest: ", canHandle))
        return canHandle
    }

    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        val authority = contentRequest.url.getQueryParam(AUTHORITY_PARAM) ?: ""
        coroutineScope.launch {
            val returnUrls = SignOutAction(authority).run()
            getKgoAuthoritiesFromString(authority).forEach {
                loginParamsHandler.handle(LoginParams(true, "logout", it, null, returnUrls[it], null, null))
                onLoggedOut(it, contentRequest.url.toUrlString())
            }
            onSignedOut()
        }
        return PipelineResult.Ignored.INSTANCE
    }

    companion object {
        const val ACTION_PARAM = "_ralletec_action"
        const val AUTHORITY_PARAM = "_ralletec_authority"
    }
}
