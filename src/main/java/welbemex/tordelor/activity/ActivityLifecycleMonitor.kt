/*
 * Tracks which app activity is current, how many non-momentary activities are started, and a
 * stream of lifecycle events, all fed by the Application activity lifecycle callbacks. Created,
 * started and resumed callbacks cache an eligible AppCompatActivity, and stopped or destroyed
 * callbacks clear it. getActivity returns that cached activity, or suspends on a shared deferred
 * until the next cacheable activity arrives. Start and stop callbacks adjust the running count,
 * which drives the bindable foreground flag and the foreground-status events.
 */
package welbemex.tordelor.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import welbemex.tordelor.BR
import welbemex.tordelor.databinding.ObservableProperty

class ActivityLifecycleMonitor : BaseObservable(), Application.ActivityLifecycleCallbacks {

    @get:Bindable
    var isActivityInForeground: Boolean by ObservableProperty(BR.activityInForeground, false, null)
        private set

    @get:Bindable
    var currentActivity: AppCompatActivity? by ObservableProperty(BR.currentActivity, null, null)
        private set

    /**
     * The setter notifies binding only when the count changes, but recomputes
     * isActivityInForeground on every write, so a count of 1 dropping to 0 sets it false.
     */
    private var _runningActivityCount: Int = 0
        @Synchronized set(value) {
            val oldValue = field
            field = value
            if (oldValue != field) {
                this.notifyPropertyChanged(BR.runningActivityCount)
            }
            isActivityInForeground = (value > 0)
        }

    /**
     * Shared by every caller that finds no usable cached activity, and completed by the next call
     * to cacheActivity.
     */
    private var waitForActivityDeferred: CompletableDeferred<AppCompatActivity>? = null

    /**
     * Returns the cached activity if it is neither finishing nor destroyed. Otherwise the caller
     * awaits the existing deferred, or creates one that later callers will also await, until a
     * cacheable activity is created, started or resumed.
     */
    suspend fun getActivity(): AppCompatActivity = coroutineScope {
        val cachedActivity = currentActivity?.takeIf { ! it.isFinishing && ! it.isDestroyed }
        if (cachedActivity != null) {
            cachedActivity
        }
        else {
            val deferred = waitForActivityDeferred
            deferred?.await() ?: run {
                val newDeferred = CompletableDeferred<AppCompatActivity>()
                waitForActivityDeferred = newDeferred
                newDeferred.await()
            }
        }
    }

    private fun cacheActivity(activity: Activity) {

        // Non-AppCompat, MomentaryActivity, finishing or destroyed activities are ignored, so any
        // waiting getActivity callers keep waiting.
        if ( ! activity.isCacheable) { return }

        this.currentActivity = activity as AppCompatActivity

        // Clearing the deferred after completing it makes a later wait create a fresh deferred
        // instead of awaiting one that is already completed.
        val deferred = waitForActivityDeferred
        if (deferred != null) {
            deferred.complete(activity)
            waitForActivityDeferred = null
        }
    }

    private fun clearActivity(activity: Activity) {

        // Clears only when the same instance is cached, so stopping an older activity after a
        // newer one was cached keeps the newer one.
        if (currentActivity == activity) {
            this.currentActivity = null
        }
    }

    private val Activity.isCacheable: Boolean get() = (
            this is AppCompatActivity &&
                    ! isMomentary &&
                    ! (this as Activity).isFinishing &&
                    ! (this as Activity).isDestroyed
    )

    private val Activity.isMomentary: Boolean get() = this is MomentaryActivity

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //region: EVENTS
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    sealed class ForegroundStatus(open val activity: Activity) {
        data class FirstEnteringForeground(override val activity: Activity) : ForegroundStatus(activity)
        data class LastEnteringBackground(override val activity: Activity) : ForegroundStatus(activity)
    }

    /**
     * With no replay, an activity emitted while nothing collects is dropped; the large extra
     * buffer lets tryEmit succeed for slow collectors.
     */
    private val _newActivity = MutableSharedFlow<AppCompatActivity>(extraBufferCapacity = Int.MAX_VALUE)
    val newActivity: SharedFlow<AppCompatActivity> = _newActivity

    private val _activityForegroundStatus = MutableSharedFlow<ForegroundStatus>(extraBufferCapacity = Int.MAX_VALUE)
    val activityForegroundStatus: SharedFlow<ForegroundStatus> = _activityForegroundStatus.asSharedFlow()

    @get:Bindable
    val runningActivityCount: Int get() = this._runningActivityCount

    /**
     * Replay of 1 hands a new subscriber the most recent lifecycle event.
     */
    private val _activityAndLifecycleEvent = MutableSharedFlow<ActivityClassAndLifecycleEvent>(1, Int.MAX_VALUE)
    val activityAndLifecycleEvent: SharedFlow<ActivityClassAndLifecycleEvent> = _activityAndLifecycleEvent.asSharedFlow()


    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //region: APPLICATION ACTIVITY LIFECYCLE CALLBACKS
    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        _activityAndLifecycleEvent.tryEmit(ActivityClassAndLifecycleEvent(activity.javaClass, Lifecycle.Event.ON_CREATE))
        this.cacheActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        _activityAndLifecycleEvent.tryEmit(ActivityClassAndLifecycleEvent(activity.javaClass, Lifecycle.Event.ON_DESTROY))
        this.clearActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        _activityAndLifecycleEvent.tryEmit(ActivityClassAndLifecycleEvent(activity.javaClass, Lifecycle.Event.ON_PAUSE))
    }

    override fun onActivityResumed(activity: Activity) {
        _activityAndLifecycleEvent.tryEmit(ActivityClassAndLifecycleEvent(activity.javaClass, Lifecycle.Event.ON_RESUME))
        this.cacheActivity(activity)
        if ( ! activity.isMomentary && activity is AppCompatActivity) {
            _newActivity.tryEmit(activity)
        }
    }

    @Synchronized
    override fun onActivityStarted(activity: Activity) {
        _activityAndLifecycleEvent.tryEmit(ActivityClassAndLifecycleEvent(activity.javaClass, Lifecycle.Event.ON_START))
        this.cacheActivity(activity)
        // Momentary activities are left out of the count, so opening one does not change the
        // foreground state.
        if ( ! activity.isMomentary) {
            this._runningActivityCount += 1
            // Example: A starts (0 to 1, emits FirstEnteringForeground), B starts (1 to 2, no
            // event), A stops (2 to 1), B stops (1 to 0, emits LastEnteringBackground).
            if (runningActivityCount == 1) {
                _activityForegroundStatus.tryEmit(ForegroundStatus.FirstEnteringForeground(activity))
            }
        }
    }

    @Synchronized
    override fun onActivityStopped(activity: Activity) {
        _activityAndLifecycleEvent.tryEmit(ActivityClassAndLifecycleEvent(activity.javaClass, Lifecycle.Event.ON_STOP))
        // Stopping clears the cached activity, so getActivity waits until another activity is
        // started or resumed.
        this.clearActivity(activity)
        if ( ! activity.isMomentary) {
            this._runningActivityCount -= 1
            if (runningActivityCount == 0) {
                _activityForegroundStatus.tryEmit(ForegroundStatus.LastEnteringBackground(activity))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //Don't care
    }

    //~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

}
