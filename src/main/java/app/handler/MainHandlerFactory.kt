/*
 * Builds a Handler whose messages are asynchronous, choosing the route by API level. init makes
 * one for the main looper on first use, and runCatching swallows any failure there.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    fun createAsyncHandler(looper: Looper): Handler {

        // From API 28, the public static createAsync is called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            val o = handler.invoke(null, looper)
            return o as Handler
        }
        var constructor: Constructor<Handler>? = null
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) { // ignore
        }
        // Below API 28, the three-argument constructor with async set to true is tried, and a
        // plain synchronous Handler is the fallback when that constructor is missing.
        return if (constructor != null) {
            constructor!!.newInstance(looper, null, true)!!
        } else {
            Handler(looper)
        }
    }

    init {
        runCatching {
            val looper = Looper.getMainLooper()
            val handler = createAsyncHandler(looper)
            MainHandler(handler)
        }.getOrNull()
    }
}
