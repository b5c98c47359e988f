/*
 * Records one change of a content stack as a value. Because it is a data class, two states with
 * equal fields compare equal.
 */
package content.stack

import app.content.ContentRequestHolder

/**
 * One state of a ContentStack: what was done (operation), the request now on top (request), the
 * entries that the change dropped (removed) and the whole stack after it, bottom first (stack).
 */
data class RequestContext(
    val operation: Operation,
    val request: ContentRequestHolder,
    val removed: List<ContentRequestHolder>,
    val stack: List<ContentRequestHolder>,
) {
    enum class Operation { PUSH_OR_REPLACE, POP }
}
