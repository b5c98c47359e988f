/*
 * Holds no state of its own; tree is the same Logger instance as Log2.logger.
 */
package logging;

/**
 * The network code's name for the app log: {@link #tree} is the level-named logger of
 * {@link Log2}, so both names write to the same Timber trees.
 */
public final class Log {
    public static final Log2.Logger tree = Log2.logger;

    private Log() {
    }
}
