/*
 * Routes errors from code that must not throw to one replaceable hook.
 */
package logging

import android.util.Log

/**
 * Error reporting for code that must not throw. [logger], when set, receives every error
 * (source, message, cause); otherwise errors go to the Android log.
 */
object ErrorLog {
    @JvmField
    var logger: ((Any, String, Throwable?) -> Unit)? = null

    @JvmStatic
    fun log(source: Any, message: String) {
        val logger = logger
        if (logger != null) {
            logger(source, message, null)
        } else {
            // The tag is the source's simple class name cut to 23 characters, the tag limit of
            // older Android versions.
            Log.e(source.javaClass.simpleName.take(23), message)
        }
    }
}
