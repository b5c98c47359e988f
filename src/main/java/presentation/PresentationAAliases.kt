/*
 * Short names for the app presenter and registry types.
 */
package presentation

typealias ContentPresenter = app.presentation.ContentPresenter
typealias PresenterRegistry = app.presentation.PresenterRegistry
