/*
 * Gives three app.viewmodel types the names the web code uses.
 */
package web

typealias FullScreenContainerProvider = app.viewmodel.ContainerViewUpdater
typealias PipelineCallback = app.viewmodel.NavigationItemAction
typealias ScopeCallback = app.viewmodel.NavigationStateAction
