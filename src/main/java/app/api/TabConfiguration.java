/*
 * Abstract base for tab setups: Tabbed carries a list of tabs, and HelloApiResponse falls back to
 * EmptyDefaults when none was given.
 */
package app.api;

public abstract class TabConfiguration {}
