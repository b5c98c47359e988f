/*
 * Each alias is the app.viewmodel type itself, so values pass between the names without
 * conversion.
 */
package navigation

/** The composition root's names for the navigation menu and the screen state (app.viewmodel). */
typealias NavigationBadges = app.viewmodel.NavigationMenuViewModel
typealias NavigationItems = app.viewmodel.TabbedContentViewModel
typealias NavigationState = app.viewmodel.NavigationStateViewModel
