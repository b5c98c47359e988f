/*
 * These are aliases only: each name is the same type as its target, so code may use either name
 * interchangeably.
 */
package api

/** The composition root's names for the API layer (app.api). */
typealias ApiRequestRunner = app.api.ApiRequestRunner
typealias AppDataRepository = app.api.ApiSequencer

/** The proximity plugin's name for the builder of messaging API requests. */
typealias RequestCreator = communicate.CommunicateRequestBuilder
