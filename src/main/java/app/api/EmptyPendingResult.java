/*
 * Subtype of ResultBase that adds no fields or behaviour; only its type tells it apart.
 */
package app.api;

public final class EmptyPendingResult<T> extends ResultBase<T> {
}
