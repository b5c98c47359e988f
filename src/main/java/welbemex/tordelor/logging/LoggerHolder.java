package welbemex.tordelor.logging;

/**
 * Process-wide holder of the sink; it stays null until it is assigned.
 */
public final class LoggerHolder {
    public static final LoggerHolder INSTANCE = new LoggerHolder();
    public static ParseLogSink logger;
    /** Guards {@link #instance}; the same lock as the one taken around {@link #logger}. */
    public static final Object lock = INSTANCE;
    /** The process-wide fallback logger, made once by the first dependency graph. */
    public static Logger instance;
}
