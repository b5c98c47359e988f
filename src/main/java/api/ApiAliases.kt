package api

/** The composition root's names for the API layer (app.api). */
typealias ApiRequestRunner = app.api.ApiRequestRunner
typealias AppDataRepository = app.api.ApiSequencer
