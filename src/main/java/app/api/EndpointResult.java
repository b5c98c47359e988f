/*
 * Empty abstract base extended by DoneResult, NoDataEndpointResult and UnitEndpointResult.
 */
package app.api;

public abstract class EndpointResult<T> {
}
