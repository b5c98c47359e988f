/*
 * Holds one login or logout reply and parses it from JSON. Parser.parse reads the tree once
 * through JsonParser2 and uses the object under "response" if there is one, otherwise the root.
 * Every field is filled from that node with defaults: false for missing booleans, an empty map or
 * list for missing userAttributes or commands, and null for any other missing value. The companion
 * parse only forwards to Parser.parse, so both names give the same result.
 */
package app.api

import com.fasterxml.jackson.databind.JsonNode
import welbemex.tordelor.extensions.JsonParser2

/**
 * The server's reply to a login POST (the return API of a login) or to the GET of a stored logout
 * URL. LoginSessionManager applies it: the logout URL, app-lock config, user attributes and
 * refresh URL of the user, and the commands.
 *
 * The fields stand under "response" (or at the root when there is none), with these keys:
 * `action` ("login" or "logout"), `userUniqueIdentifier` (the authority the reply is for),
 * `logoutToken` (the URL to GET for signing out), `appLockTimeout` (seconds; 0 or less = no app
 * lock), `appLockPolicy` (true = biometric required), `appLockPrompt` (true = invalidate on a
 * biometric change), `userAttributes` (object of strings), `refreshUserApiUrl`, `commands` (array
 * of strings, e.g. "clearSessionData"), `redirectUrl`, `returnUrl`, and for a login the user asked
 * to be remembered, `token` (the login-token API URL that signs the user in again) with
 * `isRemembered` true.
 */
data class LoginApiResponse(
    @JvmField val action: Action,
    @JvmField val userUniqueIdentifier: String?,
    @JvmField val logoutToken: String?,
    @JvmField val appLockTimeout: Long?,
    @JvmField val appLockPolicy: Boolean,
    @JvmField val appLockPrompt: Boolean,
    @JvmField val userAttributes: Map<String, String>,
    @JvmField val refreshUserApiUrl: String?,
    @JvmField val commands: List<String>,
    @JvmField val redirectUrl: String?,
    @JvmField val returnUrl: String?,
    @JvmField val token: String? = null,
    @JvmField val isRemembered: Boolean = false,
) {
    enum class Action { LOGIN, LOGOUT }

    object Parser {
        @JvmStatic
        fun parse(json: String): LoginApiResponse {
            val root = JsonParser2.parse(json)
            // takeIf falls back to the root when "response" exists but is not an object, for
            // example a string or a JSON null.
            val node: JsonNode = root.get("response")?.takeIf { it.isObject } ?: root
            val attributes = LinkedHashMap<String, String>()
            // Each attribute value is read with asText, so a number 5 is stored as "5"; the
            // LinkedHashMap keeps the JSON key order.
            node.get("userAttributes")?.fields()?.forEach { (key, value) -> attributes[key] = value.asText() }
            // action is required. A missing one throws at the not-null assertion, and any text
            // other than login or logout (in any case) throws from valueOf.
            return LoginApiResponse(
                Action.valueOf(JsonParser2.getStringOrNull("action", node)!!.uppercase()),
                JsonParser2.getStringOrNull("userUniqueIdentifier", node),
                JsonParser2.getStringOrNull("logoutToken", node),
                JsonParser2.getLongOrNull("appLockTimeout", node),
                JsonParser2.getBooleanOrNull("appLockPolicy", node) ?: false,
                JsonParser2.getBooleanOrNull("appLockPrompt", node) ?: false,
                attributes,
                JsonParser2.getStringOrNull("refreshUserApiUrl", node),
                node.get("commands")?.map { it.asText() } ?: emptyList(),
                JsonParser2.getStringOrNull("redirectUrl", node),
                JsonParser2.getStringOrNull("returnUrl", node),
                JsonParser2.getStringOrNull("token", node),
                JsonParser2.getBooleanOrNull("isRemembered", node) ?: false,
            )
        }
    }

    companion object {
        fun parse(json: String): LoginApiResponse = Parser.parse(json)
    }
}
