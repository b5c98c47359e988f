/*
 * Routes log lines through the Logger interface to one of three places: the Android log directly,
 * a logger made on first use, or Timber with a debug filter set by the user's settings.
 * LoggingConfig reads the settings switch on every access, so turning logging on or off applies
 * from the next line without a restart.
 */
package welbemex.tordelor.logging

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import timber.log.Timber

/** A destination for log lines; priority is an android.util.Log level. */
interface Logger {
    fun log(priority: Int, tag: String?, message: String, error: Throwable?)
}

/** Writes straight to the Android log; usable before any Timber tree is planted. */
class DefaultLogger : Logger {
    override fun log(priority: Int, tag: String?, message: String, error: Throwable?) {
        // The stack trace is appended on its own line because Log.println takes no Throwable.
        val text = if (error != null) message + "\n" + Log.getStackTraceString(error) else message
        // The tag is cut to 23 characters, the platform's traditional tag limit. A null tag
        // becomes the app's default tag.
        Log.println(priority, (tag ?: "Tordelor").take(23), text)
    }
}

/**
 * Sends each line to the logger that [factory] makes, which is made at the first line. While it
 * cannot be made (the factory throws, e.g. because what it reads is not set up yet), lines go to
 * [fallback] and the next line tries again.
 */
class DeferredLogger(private val factory: () -> Logger, private val fallback: Logger) : Logger {
    @Volatile
    private var delegate: Logger? = null

    override fun log(priority: Int, tag: String?, message: String, error: Throwable?) {
        // Once the factory succeeds, the delegate is kept and the factory is not called again.
        // @Volatile lets other threads see the stored delegate.
        val target = delegate ?: try {
            factory().also { delegate = it }
        } catch (e: Exception) {
            // Only Exception is caught here, so an Error thrown by the factory reaches the caller
            // of log.
            fallback
        }
        target.log(priority, tag, message, error)
    }
}

/** The logging settings of the app. */
interface LoggingConfiguration {
    /** The user's "enable logging" switch of the settings screen. */
    val isLoggingEnabled: Boolean

    /** Whether the manifest configures the Parse server that receives remote logs. */
    val isRemoteLoggingConfigured: Boolean
}

/**
 * Logging settings read from the settings store ([settingsProvider], the store of the settings
 * screen, key enable_logging) and the application's manifest meta-data (Parse keys).
 */
class LoggingConfig(
    private val settingsProvider: () -> SharedPreferences,
    private val metaData: Bundle?
) : LoggingConfiguration {
    override val isLoggingEnabled: Boolean
        get() = settingsProvider().getBoolean(ENABLE_LOGGING_KEY, false)

    /**
     * All three keys must be present. The id and the server URL must also be non-blank, while an
     * empty client key is accepted.
     */
    override val isRemoteLoggingConfigured: Boolean
        get() = !metaData?.getString("ParseApplicationId").isNullOrBlank() &&
            metaData?.getString("ParseClientKey") != null &&
            !metaData?.getString("ParseServerUrl").isNullOrBlank()

    companion object {
        const val ENABLE_LOGGING_KEY = "enable_logging"
    }
}

/**
 * The app's log writer: lines go through Timber, so the planted trees (FilteredLogger, or
 * FormattingLogger that also sends them to Parse) receive them. Debug and verbose lines are
 * written only while logging is enabled.
 */
class LogWriter private constructor(private val config: LoggingConfiguration) : Logger {
    override fun log(priority: Int, tag: String?, message: String, error: Throwable?) {
        // Levels below INFO are VERBOSE and DEBUG, while INFO, WARN and ERROR are always written.
        // For example, Log.DEBUG (3) with logging off returns here.
        if (priority < Log.INFO && !config.isLoggingEnabled) {
            return
        }
        // Timber.tag applies to the next call only, so the tag and the log call are kept together
        // here.
        val tree = if (tag != null) Timber.tag(tag.take(23)) else Timber.asTree()
        tree.log(priority, error, message)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, config: LoggingConfiguration): Logger = LogWriter(config)
    }
}
