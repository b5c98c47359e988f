package app.api

/** A login or logout of an authority (its change id), as ContentLoggingSuspend logs it. */
class LoginStatusUpdate(@JvmField val action: LoginApiResponse.Action, @JvmField val changeId: String?)
