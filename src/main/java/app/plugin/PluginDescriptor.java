/*
 * Base for plugin entries: a name, a display title and the Context subclass that hosts the plugin.
 */
package app.plugin;

import android.content.Context;

public abstract class PluginDescriptor {
    public final String name;
    public final String title;

    public final Class<? extends Context> activityClass;

    public PluginDescriptor(Class activityClass, String name, String title) {
        this.name = name;
        this.title = title;
        this.activityClass = activityClass;
    }
}
