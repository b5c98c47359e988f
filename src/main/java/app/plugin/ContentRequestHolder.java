package app.plugin;

/**
 * Base of what a plugin sends back for the app to show: a URL to open (RenviTroResult) or native
 * content (NativeContentResult). PluginResultChannel carries these to PluginResultHandler.
 */
public abstract class ContentRequestHolder {
}
