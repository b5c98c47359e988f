/*
 * Supplies the suspending body that applies an UpdateNavigationParent manipulation to whichever
 * request heads the stack.
 */
package content.stack

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the stack's current request under the given navigation parent (see
 * ContentStack.updateNavigationParentOfCurrentContent): launched on the stack's scope, it reads
 * the stack as it is when it runs; with no state nothing happens. The continuation argument is
 * the launcher's and is not used.
 */
class UpdateNavigationParentAction(
    private val contentStack: ContentStack,
    private val navigationParent: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val head = contentStack.stackState.value?.request ?: return
        // The head is passed along with the parent so that the manipulation names the entry it
        // moves.
        contentStack.applyAction(ContentStack.StackManipulation.UpdateNavigationParent(head, navigationParent))
    }
}
