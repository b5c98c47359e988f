package app.params

/** One query parameter value as the value list the API request parameter maps hold. */
fun String.toParamValues(): List<String> = listOf(this)
