package welbemex.tordelor.logging;

/**
 * Owner of the session id: the callback SessionIdManager$1, registered on the activity lifecycle
 * monitor, saves a new random session id each time the app comes to the foreground.
 */
public final class SessionIdManager {
}
