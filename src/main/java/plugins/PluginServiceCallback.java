package plugins;

/**
 * Marks a plugin service that takes callbacks from the app: at start the application keeps every
 * bound service plugin whose class implements this in PluginRegistry.activePlugins.
 */
public interface PluginServiceCallback {
}
