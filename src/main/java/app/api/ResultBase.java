/*
 * Abstract EndpointResult subtype with no members of its own, extended by LoadedJson.
 */
package app.api;

public abstract class ResultBase<T> extends EndpointResult<T> {
}
