package login

/**
 * The authorities named in the string: a comma-separated list, e.g. "main,google". Blanks around
 * names and empty entries are dropped.
 */
fun getKgoAuthoritiesFromString(authorities: String): List<String> =
    authorities.split(",").map { it.trim() }.filter { it.isNotEmpty() }
