/*
 * Endpoint result subtype with no payload and no fields; only its type matters.
 */
package app.api;

public final class UnitEndpointResult<T> extends EndpointResult<T> {
}
