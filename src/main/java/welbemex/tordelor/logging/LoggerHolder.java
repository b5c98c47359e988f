package welbemex.tordelor.logging;

/**
 * Process-wide holder of the sink; it stays null until it is assigned.
 */
public final class LoggerHolder {
    public static final LoggerHolder INSTANCE = new LoggerHolder();
    public static ParseLogSink logger;
}
