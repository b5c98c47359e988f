package welbemex.tordelor.content.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun <T : ViewBinding> ViewGroup.inflateBinding(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToRoot: Boolean = true,
    clearViews: Boolean = true
): T {
    // Old children are removed only when the new layout is attached here, so the group shows just
    // the inflated content.
    if (attachToRoot && clearViews) {
        this.removeAllViews()
    }

    val inflater = LayoutInflater.from(context)

    return inflate(inflater, this, attachToRoot)
}

/**
 * Collects every value of the flow within the context of the coroutine scope
 */
fun <T> Flow<T>.collectIn(
    coroutineScope: CoroutineScope,
    block: suspend (T) -> Unit
) {
    // Each value is handled fully in order; a slow block delays later values instead of
    // cancelling.
    onEach(block).launchIn(coroutineScope)
}

/**
 * Calls observeLatest() on the live data within the context of the coroutine scope
 */
fun <T> LiveData<T>.collectIn(
    coroutineScope: CoroutineScope,
    block: suspend (T) -> Unit
) {
    // Null values pass through to block here, unlike observeLatest on LiveData.
    asFlow().observeLatest(coroutineScope, block)
}

/**
 * Calls collectLatest() on the flow within the context of the coroutine scope
 */
fun <T> Flow<T>.observeLatest(
    coroutineScope: CoroutineScope,
    block: suspend (T) -> Unit
) {
    coroutineScope.launch {
        // A new value cancels the block still running for the previous one, so only the latest
        // value is processed to completion.
        collectLatest(block)
    }
}

/**
 * Calls observeLatest() on the non-null values of the live data within the context of the coroutine scope
 */
fun <T> LiveData<T>.observeLatest(
    coroutineScope: CoroutineScope,
    block: suspend (T) -> Unit
) {
    // Null values are skipped, so block never receives null.
    asFlow().filterNotNull().observeLatest(coroutineScope, block)
}

// Java forms of the helpers above. Java callers hand over sources whose kind (LiveData or Flow) is
// only known at run time; each form picks the matching helper, and a null source collects nothing.

/** [inflateBinding] with default arguments: bit 2 of mask gives attachToRoot, bit 4 clearViews. */
fun inflateBinding(
    container: ViewGroup?,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    mask: Int
): ViewBinding? {
    if (container == null) {
        return null
    }
    return container.inflateBinding(inflate, mask and 2 != 0, mask and 4 != 0)
}

/** [collectIn] on a LiveData or a Flow. */
@Suppress("UNCHECKED_CAST")
fun collectWithOwner(source: Any?, coroutineScope: CoroutineScope, block: suspend (Any?) -> Unit) {
    when (source) {
        is LiveData<*> -> (source as LiveData<Any?>).collectIn(coroutineScope, block)
        is Flow<*> -> (source as Flow<Any?>).collectIn(coroutineScope, block)
    }
}

/** [collectIn] on a state holder (LiveData or StateFlow). */
fun collectState(source: Any?, coroutineScope: CoroutineScope, block: suspend (Any?) -> Unit) =
    collectWithOwner(source, coroutineScope, block)

/** [collectIn] on a Flow: every value, in order. */
fun collectFlow(source: Flow<Any?>?, coroutineScope: CoroutineScope, block: suspend (Any?) -> Unit) =
    collectWithOwner(source, coroutineScope, block)

/** [collectIn] on a Flow, launched in the scope. */
fun launchCollect(source: Flow<Any?>?, coroutineScope: CoroutineScope, block: suspend (Any?) -> Unit) =
    collectWithOwner(source, coroutineScope, block)

/** [observeLatest] on a LiveData (non-null values) or a Flow. */
@Suppress("UNCHECKED_CAST")
fun observeLatestWithOwner(source: Any?, coroutineScope: CoroutineScope, block: suspend (Any?) -> Unit) {
    when (source) {
        is LiveData<*> -> (source as LiveData<Any?>).observeLatest(coroutineScope, block)
        is Flow<*> -> (source as Flow<Any?>).observeLatest(coroutineScope, block)
    }
}

/** [collectIn] under the name the screen binder uses. */
@JvmName("collectLiveDataWithOwner")
fun <T> LiveData<T>.collectWithOwner(coroutineScope: CoroutineScope, block: suspend (T) -> Unit) =
    collectIn(coroutineScope, block)
