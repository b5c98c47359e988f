/*
 * Receives each log event together with whether logging is currently enabled.
 */
package welbemex.tordelor.logging;

public interface EventListener {
    void onEvent(LogEvent event, boolean loggingEnabled);
}
