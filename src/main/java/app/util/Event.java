/*
 * Wraps a value so that only its first consumer receives it. A flag, set under the instance lock,
 * marks the value as handled on its first read.
 */
package app.util;

/**
 * A value posted through a LiveData or flow that should be acted on once: {@link #consume()} (also
 * {@link #getContentIfNotHandled()}) hands out the content the first time and null after that, so
 * a re-delivered event (after a configuration change, say) does nothing. {@link #getContent()}
 * reads the content without marking it handled.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /** The content, or null if it was already handed out. */
    public final synchronized T getContentIfNotHandled() {
        // The flag is checked and set under one lock, so two threads racing here cannot both
        // receive the content.
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /** Same as {@link #getContentIfNotHandled()}. */
    public final T consume() {
        return getContentIfNotHandled();
    }

    /** The content, whether or not it was handled. */
    public final T getContent() {
        // No lock is needed here, because content is final.
        return content;
    }

    public final synchronized boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    @Override
    public String toString() {
        return "Event(content=" + content + ", hasBeenHandled=" + hasBeenHandled + ")";
    }
}
