package com.welbemex.beacon.devicestatus

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Calls a suspend function that a Java class holds as its compiled form, a [Function1] that takes
 * the caller's continuation (the prompters' activity and dialog builder lookups).
 */
@Suppress("UNCHECKED_CAST")
internal suspend operator fun Function1<*, *>.invoke(): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (this as (Continuation<Any?>) -> Any?)(continuation)
    }
