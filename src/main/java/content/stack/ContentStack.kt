package content.stack

import app.content.ContentRequestHolder
import app.content.NavigationAction as ContentStackManipulation
import app.content.Gate
import content.stack.RequestContext.Operation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.NavigationStrategy
import navigation.NavigationStrategyProvider

/**
 * Keeps a backstack of content requests, so we can have easy navigation.
 */
class ContentStack(
    @JvmField val coroutineScope: CoroutineScope,
    resolver: NavigationStrategyProvider,
    @JvmField val stackId: String
) : Gate {

    /**
     * The provider is used through the NavigationStrategy type.
     */
    private val resolver: NavigationStrategy = resolver

    /**
     * Null until the first action; observers see no value before then.
     */
    @JvmField val stackState = MutableStateFlow<RequestContext?>(null)

    /**
     * Something to observe, keeping track of the current request
     */
    val stateFlow: SharedFlow<RequestContext> =
        stackState.filterNotNull().shareIn(coroutineScope, SharingStarted.Eagerly, 0)

    /**
     * Just returns stack size, we don't neet the other parts of the data
     */
    val depthFlow: StateFlow<Int> =
        DepthFlow(stackState).stateIn(coroutineScope, SharingStarted.Eagerly, 0)

    /** Just the stack */
    private val requestsFlow = RequestsFlow(stateFlow)
        .stateIn(coroutineScope, SharingStarted.Eagerly, listOf())

    /** The current state (the same flow as stackState). */
    val currentItem: StateFlow<RequestContext?>
        get() = stackState

    /** The requests of the stack, bottom first, as history.items. */
    val history = History(requestsFlow)

    class History(@JvmField val items: StateFlow<List<ContentRequestHolder>>)

    override fun isOpen(): Boolean {
        val depth = depthFlow.value

        // With one entry or none there is nothing to go back to, so the caller is told false and
        // can handle back itself.
        if (depth > 1) {
            // The pop runs later in the scope, so the depth read here can be stale by the time it
            // applies.
            coroutineScope.launch {
                applyAction(StackManipulation.Pop)
            }

            return true
        }

        return false
    }

    /**
     * Moves the current request under the given navigation parent.
     */
    fun updateNavigationParentOfCurrentContent(navigationParent: String) {
        coroutineScope.launch {
            // Reads the state inside the launch so that it uses the stack as it is when the
            // coroutine runs; with no state or no head request nothing happens.
            val current = stackState.value ?: return@launch
            val head = current.request ?: return@launch

            applyAction(
                StackManipulation.UpdateNavigationParent(
                    head,
                    navigationParent
                )
            )
        }
    }

    suspend fun submitRequest(request: ContentRequestHolder) {

        // Other action kinds are ignored and leave the stack untouched.
        if(request.action is ContentStackManipulation.AddToStack ||
            request.action is ContentStackManipulation.PopToEntry ||
            request.action is ContentStackManipulation.ReplaceStack ||
            request.action is ContentStackManipulation.ReplaceHead) {


            applyAction(StackManipulation.PushOrReplace(request))
        }
    }

    suspend fun applyAction(manipulation: StackManipulation) {

        val current = stackState.value
        val currentStack = current?.stack ?: listOf()

        val next = when (manipulation) {
            is StackManipulation.PushOrReplace -> {
                val request = manipulation.newContentRequest

                when {
                    // A request with the same handler as the top entry swaps that entry in place,
                    // and ReplaceHead always does so, even ahead of the ReplaceStack and
                    // PopStackToEntry checks.
                    request.handler == currentStack.lastOrNull()?.handler || request.action is ContentStackManipulation.ReplaceHead -> {
                        //replace last entry, which has the same handler
                        newPushState(request, currentStack.dropLast(1)).copy(removed = currentStack.takeLast(1))
                    }
                    request.action is ContentStackManipulation.ReplaceStack -> {
                        //the request becomes the whole stack, everything before it is removed
                        newPushState(request, listOf()).copy(removed = currentStack)
                    }
                    request.action is ContentStackManipulation.PopToEntry -> {

                        val popAction = request.action as ContentStackManipulation.PopToEntry

                        //looking up the entry to pop to is unfinished: any existing entry throws here
                        currentStack.any { throw NullPointerException() }

                        newPushState(request, currentStack)
                    }
                    !request.handler.isNavigable() && !request.handler.isIndexed() -> {
                        //neither navigable nor indexed, just push

                        newPushState(request, currentStack)
                    }
                    else -> {
                        // Throws if a navigable or indexed handler has no name, because the name
                        // is the target used to find the parent.
                        val target = request.handler.name()!!

                        // The resolver picks the index from which the old entries are dropped
                        // before the request is pushed on top.
                        val parentIndex = resolver.resolveIndex(
                            request,
                            target,
                            currentStack
                        )

                        val (removed, newStack) = splitAtDepth(currentStack, parentIndex)

                        RequestContext(
                            Operation.PUSH_OR_REPLACE,
                            request,
                            removed,
                            newStack + request
                        )

                    }
                }
            }
            is StackManipulation.UpdateNavigationParent -> {

                val parentIndex = resolver.resolveIndex(
                    manipulation.contentRequest,
                    manipulation.navigationParent,
                    currentStack
                )

                val (removed, newStack) = splitAtDepth(currentStack, parentIndex)

                RequestContext(
                    Operation.PUSH_OR_REPLACE,
                    manipulation.contentRequest,
                    removed,
                    newStack + manipulation.contentRequest
                )
            }
            is StackManipulation.Pop -> {
                // Splitting at lastIndex removes only the top entry; a stack of one or none has
                // nothing to go back to, so the state stays as it is.
                if (currentStack.size < 2) return
                val (removed, newStack) = splitAtDepth(currentStack, currentStack.lastIndex)
                val requestContext = RequestContext(
                    Operation.POP,
                    newStack.last(),
                    removed,
                    newStack
                )
                requestContext
            }
        }

        // Only this assignment publishes the new state, so the branches above only build values.
        stackState.value = next
    }

    sealed class StackManipulation {
        //i.e. navigate back one entry
        object Pop : StackManipulation()

        data class PushOrReplace(val newContentRequest: ContentRequestHolder) : StackManipulation()

        //move the request under the given navigation parent, dropping the entries after that parent
        data class UpdateNavigationParent(val contentRequest: ContentRequestHolder, val navigationParent: String) :
            StackManipulation()

    }

    /**
     * removed holds the dropped top entries, in stack order, and newStack holds what remains.
     */
    data class PopResult(
        val removed: List<ContentRequestHolder>,
        val newStack: List<ContentRequestHolder>
    )

    companion object {
        /**
         * Builds a context that removes nothing; the callers that replace entries fill in removed
         * with copy.
         */
        fun newPushState(request: ContentRequestHolder, stack: List<ContentRequestHolder>): RequestContext {

            return RequestContext(
                Operation.PUSH_OR_REPLACE,
                request,
                listOf(),
                stack + request
            )
        }

        private fun splitAtDepth(stack: List<ContentRequestHolder>, parentIndex: Int): PopResult {
            // A parentIndex past the end leaves the stack as it is and removes nothing.
            return if (stack.lastIndex >= parentIndex) {
                // Keeps the entries from parentIndex to the end, e.g. a stack of size 5 with
                // parentIndex 2 gives lastIndex 4, which takes 4 - 2 + 1 = 3 entries, so two
                // entries stay.
                val removed = stack.takeLast(stack.lastIndex - parentIndex + 1)
                // The entries below the removed ones stay, by position, so equal entries lower in
                // the stack are kept.
                val newStack = stack.take(stack.size - removed.size)

                PopResult(removed, newStack)
            } else {
                //no pop action
                PopResult(listOf(), stack)
            }
        }
    }
}
