package app.api

/** The reply body under the name the login POST reads it by. */
val ApiRequestRunner.Result.json: String?
    get() = value
