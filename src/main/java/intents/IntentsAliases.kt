package intents

// The composition root's chain of "intent resolvers" is the chain of login-parameter handlers that
// acts on a login return (the app-scheme URL or the LoginActivity extras): it is the handler
// RenviTroHandlerRegistry and LoginContentRequestHandler take in that position.

/** One login-parameter handler: canHandle, then handle. */
typealias IntentResolver = loginhandler.LoginParamsHandler

/** The first handler in list order whose canHandle is true handles the params. */
typealias IntentResolverChain = loginhandler.CompositeLoginParamsHandler

/** A cancelled login (action "cancel" with a return API): nothing more is done. */
typealias BasicIntentResolver = loginhandler.CancelLoginHandler

/** Login or logout with a return API: the return API URL and the success/failure URL go to the callback. */
typealias ActivityIntentResolver = loginhandler.LoginLogoutUrlHandler

/** Action "login": a content request for the login URL, with the referrer, goes to the callback. */
typealias ChooserIntentResolver = loginhandler.LoginUrlHandler

/** Action "logout": a successful logout removes the stored login token of the authority. */
typealias FallbackIntentResolver = loginhandler.LogoutLoginParamsHandler
