/*
 * Shared DefaultsBase subclass that adds no members of its own, reached through INSTANCE.
 */
package app.api;

public final class EmptyDefaults extends DefaultsBase {
    public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}
