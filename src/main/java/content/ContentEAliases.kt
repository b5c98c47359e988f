package content

/** The composition root's name for the app-link tab switcher (app.content). */
typealias TabSwitchCoordinator = app.content.AppLinkHandler
