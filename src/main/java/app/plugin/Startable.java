/*
 * Anything with a single start action that takes and returns nothing.
 */
package app.plugin;

public interface Startable {
    abstract void start();
}
