@file:JvmName("RequestsKt")

package app.content.requests

import app.content.ContentRequest
import app.content.ContentRequestHolder

/**
 * The requests that the content lookup may hold an entry under for holder: the holder itself and,
 * for a ContentRequest copied from another one, that parent too.
 */
fun requestsOf(holder: ContentRequestHolder): List<ContentRequestHolder> =
    listOfNotNull(holder, (holder as? ContentRequest)?.parentRequest)
