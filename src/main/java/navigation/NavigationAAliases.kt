/*
 * Another name for the web view screen state, with no wrapping.
 */
package navigation

typealias NavigationController = app.viewmodel.WebViewViewModelState
