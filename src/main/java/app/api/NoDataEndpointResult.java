/*
 * Endpoint result with no payload, told apart from the others only by its type.
 */
package app.api;

public final class NoDataEndpointResult<T> extends EndpointResult<T> {
}
