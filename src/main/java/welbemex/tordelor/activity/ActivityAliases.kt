package welbemex.tordelor.activity

import kotlin.coroutines.Continuation

/** The composition root's names for the web view timers' foreground handling. */
typealias ForegroundObserver = ResponseUtils

/** Pauses and resumes the web view timers with each foreground status of [observer]'s monitor. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ForegroundStatusAction(observer: ResponseUtils, completion: Continuation<*>?) =
    InitPauseResumeCoroutine(observer, completion as Continuation<in InitPauseResumeCoroutine>?) as Any
        as suspend (ActivityLifecycleMonitor.ForegroundStatus) -> Unit
