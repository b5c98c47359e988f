package events;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Events that arrived before anyone could handle them (the application keeps one for the first
 * screen), kept in arrival order until they are taken. Safe to use from any thread.
 */
public final class EventQueue<T> extends ConcurrentLinkedQueue<T> {
}
