package login;

/**
 * Receives Custom Tabs session bind and unbind events.
 */
public interface CustomTabsConnectionListener {
    void onConnected(r.b_2$a session);

    void onDisconnected();
}
