package coroutines.threadcontext

import ca.k2_2
import app.flow.b_2
import g9.e_2
import welbemex.tordelor.extensions.ActionFlowCollector
import welbemex.tordelor.extensions.CollectWithTimeoutOnFirst
import s2.f_2
import v2.g_2
import x2.a_2
import java.io.File

// Stores nothing and never provides a file
class CacheFileSource : a_2 {
    override fun a(context: f_2, request: g_2) {}

    override fun b(context: f_2): File? {
        return null
    }

    companion object {
        fun callUndeliveredElementCatching(
            onUndeliveredElement: (Any) -> Unit,
            element: Any,
            exception: e_2?,
        ): e_2? {
            try {
                onUndeliveredElement(element)
            } catch (e: Throwable) {
                // With no earlier exception, or one already caused by this throwable, the failure
                // is wrapped in a new e_2.
                if (exception == null || exception.cause === e) {
                    return e_2(
                        "Exception in undelivered element handler for $element", e
                    )
                } else {
                    // Otherwise the earlier exception stays primary and this one is kept as
                    // suppressed.
                    exception.addSuppressed(e)
                }
            }
            // If the handler succeeds, the incoming exception (possibly null) comes back
            // unchanged.
            return exception
        }

        // With a timeout, runs the timed block first and calls onTimeout if it expires;
        // the flow is collected with the action afterwards in every case
        suspend fun delayThenRun(
            flow: b_2, timeoutMillis: Long?,
            action: Function2<Any, Any, Any>,
            onTimeout: suspend () -> Any,
        ) {
            if (timeoutMillis != null) {
                k2_2.f(timeoutMillis, CollectWithTimeoutOnFirst(flow, action))
                    ?: onTimeout()
            }

            flow.collect(ActionFlowCollector(action))
        }
    }
}
