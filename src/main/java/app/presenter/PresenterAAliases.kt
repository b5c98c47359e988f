package app.presenter

typealias ContentPresenter = app.presentation.ContentPresenter
