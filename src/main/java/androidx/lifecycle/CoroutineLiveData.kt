/*
 * Runs the coroutine block held in blockRunner while the live data is observed, and lets that
 * block send single values or attach a whole source LiveData. onActive launches the block and
 * drops any pending cancel. onInactive schedules a cancel that fires after timeoutMillis.
 * emitSource and clearSource keep at most one attached source in sourceProvider.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of MutableLiveData that uses coroutines to emit values.
 *
 * @see EmittedSource
 */
internal class CoroutineLiveData<T>() : MutableLiveData<T>() {
    var blockRunner: BlockRunner<T>? = null
    var sourceProvider: EmittedSource? = null

    /** Starts running the given block if the live data has an active observer. */
    override fun onActive() {
        super.onActive()
        blockRunner?.apply {
            // Coming back within the timeout drops the pending cancel, so the block keeps running.
            cancelJob?.cancel()
            cancelJob = null
            if (runningJob == null) {
                runningJob = scope.launch {
                    block(LiveDataScopeImpl(liveData, coroutineContext))
                    onDone()
                }
            }
        }
    }

    /** Schedules cancelling the running block once the timeout passes without active observers. */
    override fun onInactive() {
        super.onInactive()
        blockRunner?.apply {
            // onActive always sets cancelJob to null, so a leftover job here means onInactive ran
            // twice in a row.
            check(null == cancelJob) { "Cancel call cannot happen without a maybeRun" }
            cancelJob = scope.launch(Dispatchers.Main.immediate) {
                delay(timeoutMillis)
                if (!liveData.hasActiveObservers()) {
                    runningJob?.cancel()
                    runningJob = null
                }
            }
        }
    }

    internal suspend fun clearSource() {

        sourceProvider?.let {
            withContext(Dispatchers.Main.immediate) {
                it.disposeSource()
            }
        }

        sourceProvider = null
    }

    internal suspend fun emitSource(source: LiveData<T>): DisposableHandle {
        // The old source is detached first, so only one source feeds this live data at a time.
        clearSource()

        val newSource = withContext(Dispatchers.Main.immediate) {
            attachSource(this@CoroutineLiveData, source)
        }
        sourceProvider = newSource
        return newSource
    }
}
