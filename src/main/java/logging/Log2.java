/*
 * A thin static wrapper over Timber: each method passes its message and format arguments unchanged
 * to the Timber level it names, so formatting and filtering happen in the planted trees. The class
 * has one instance, shared under two names. The nested Logger does the same forwarding as instance
 * methods, for callers that need an object.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log front: every call goes to Timber, so it reaches whatever trees the application
 * planted (FilteredLogger or FormattingLogger). {@code log} is the debug level. Reachable as
 * {@code Log2.INSTANCE}, {@code Log2.Companion} and through {@link #logger}.
 */
public final class Log2 {
    public static final Log2 INSTANCE = new Log2();
    /**
     * Points at INSTANCE, so both names give the same object.
     */
    public static final Log2 Companion = INSTANCE;
    public static final Logger logger = new Logger();

    private Log2() {
    }

    /**
     * Same as debug: both go to Timber.d.
     */
    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** Level-named logging methods, for callers that hold the logger. */
    public static final class Logger {
        public void log(String message, Object... args) {
            Timber.d(message, args);
        }

        public void debug(String message, Object... args) {
            Timber.d(message, args);
        }

        public void info(String message, Object... args) {
            Timber.i(message, args);
        }

        public void warn(String message, Object... args) {
            Timber.w(message, args);
        }

        public void error(String message, Object... args) {
            Timber.e(message, args);
        }

        public void verbose(String message, Object... args) {
            Timber.v(message, args);
        }

        /**
         * The throwable overloads pass the cause to Timber, which adds its stack trace to the
         * logged message.
         */
        public void debug(Throwable t, String message, Object... args) {
            Timber.d(t, message, args);
        }

        public void warn(Throwable t, String message, Object... args) {
            Timber.w(t, message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }
    }
}
