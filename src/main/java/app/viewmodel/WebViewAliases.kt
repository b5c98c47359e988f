package app.viewmodel

/** The web view model, as WebViewModelInitializer names the page whose title and state it hands on. */
typealias ViewModelOwner = WebViewViewModel
