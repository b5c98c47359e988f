package app.api;

/**
 * Base of the default tab layouts used when the hello reply has no tabs; EmptyDefaults is the one
 * instance.
 */
public abstract class DefaultsBase extends TabConfiguration {
}
