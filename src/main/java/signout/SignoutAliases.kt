package signout

/** Removes the saved login token of a user (clearSavedSession); holds the scope, preferences and activity lookup. */
typealias SignOutCoordinator = login.SessionCleaner

/** Applies login and logout replies: logout URL, app-lock config, user attributes, commands. */
typealias SignOutManager = login.LoginSessionManager

/** Signs out of one authority by GETting its stored logout URL. */
typealias SignOutState = login.AuthoritySignOut
