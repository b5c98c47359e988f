package welbemex.tordelor.activity;

/**
 * Marks an activity that shows the connection state: when a request fails for lack of network
 * while such an activity is current, a local CONNECTIVITY_CHANGE broadcast is sent so it can
 * update.
 */
public interface NetworkActivity {
}
