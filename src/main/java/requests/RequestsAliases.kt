/*
 * Short name in requests for the plugin url type.
 */
package requests

typealias PluginUrl = pluginurl.PluginUrl
