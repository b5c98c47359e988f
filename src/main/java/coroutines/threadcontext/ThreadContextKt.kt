/*
 * Installs and later undoes the thread values set by a context's ThreadContextElement entries.
 * getContextState counts those elements and yields the element itself when there is exactly one.
 * updateThreadContext turns that into a no-elements marker, the single element's old value, or a
 * ThreadState pairing each element with the value it replaced. restoreThreadContext takes that
 * state back.
 */
package coroutines.threadcontext

import androidx.lifecycle.n0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val noThreadElements = n0_2("NO_THREAD_ELEMENTS", 3)

// Yields the single thread context element itself, or the count of such elements
val countAll = { value: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        // After the first element the accumulator holds that element, not an Int, so it falls back
        // to 1; for example, three elements fold to 0, then the element, then 2, then 3.
        val sum = value as? Int ?: 1
        if (sum == 0) element else sum + 1
    } else {
        value
    }
}

val findFirst = { state: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    if (state == null && element is ThreadContextElement<*>) element else state
}

// Stores each element together with the value it replaced, so it can be restored later
val updateState = { threadState: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(threadState.context)
        val i = threadState.index
        threadState.values[i] = oldValue
        threadState.index = i + 1
        threadState.elements[i] = element as ThreadContextElement<Any?>
    }

    threadState
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return

    if (oldState is ThreadState) {
        // Restore in the reverse order of the update
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            element.Q(oldState.values[i])
        }
    } else {
        (context.fold(null, findFirst) as ThreadContextElement<Any?>)
            .Q(oldState)
    }
}

fun getContextState(context: CoroutineContext): Any {
    return context.fold(0, countAll)!!
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A state passed in skips the recount.
    val state = oldState ?: getContextState(context)

    return when {
        state === 0 -> noThreadElements
        state is Int -> context.fold(ThreadState(context, state), updateState)
        else -> (state as ThreadContextElement<*>).updateThreadContext(context)
    }
}
