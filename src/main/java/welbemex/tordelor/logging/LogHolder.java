/*
 * Declares an empty final class with no members or behaviour.
 */
package welbemex.tordelor.logging;

public final class LogHolder {
}
