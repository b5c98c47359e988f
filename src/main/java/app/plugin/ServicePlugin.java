/*
 * A plugin hosted by an Android Service; PluginServiceConnection sets service once the bind
 * delivers the expected binder.
 */
package app.plugin;

import android.app.Service;

public final class ServicePlugin extends PluginDescriptor {
    public PluginServiceConnection connection;
    public Service service;

    public ServicePlugin(Class activityClass, String name, String title) {
        super(activityClass, name, title);
    }
}
