package core

import app.tordelor.net.HttpRequestParams

/** The composition root's names for the HTTP layer's values. */
typealias CallbackPair<A, B> = Pair<A, B>

/** A GET of a link's URL. */
fun LinkInfo(href: String) = HttpRequestParams(href, "GET", null, false, null)
