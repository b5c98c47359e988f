package garlelix

/** Emits the URL of a page's bridge state change (`page/statechange`) to the navigation events. */
typealias PageStateChangeHandler = app.garlelix.PageStateChangeGarleLixContentRequestHandler

/** Routes the page's bridge commands (geolocation, dialogs, share, plugins, people, calendar). */
typealias LocationRequestHandler = app.garlelix.JavaScriptGarleLixContentRequestHandler
