/*
 * Passes a block's emissions on to target. Each one runs on Dispatchers.Main.immediate inside the
 * block's own context, so cancelling the block also cancels them.
 */
package androidx.lifecycle

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class LiveDataScopeImpl<T>(
    val target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {
    val coroutineContext: CoroutineContext = context + Dispatchers.Main.immediate

    override suspend fun emitSource(source: LiveData<T>): DisposableHandle =
        withContext(coroutineContext) {
            target.emitSource(source)
        }

    @SuppressLint("NullSafeMutableLiveData")
    override suspend fun emit(value: T) = withContext(coroutineContext) {
        // Emitting a plain value replaces any attached source.
        target.clearSource()
        target.value = value
    }
}
