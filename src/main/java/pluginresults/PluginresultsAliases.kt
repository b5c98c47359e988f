/*
 * Other names for the plugin result channel and native content plugin request types.
 */
package pluginresults

typealias PluginManager = app.plugin.PluginResultChannel
typealias PluginRequest = app.plugin.NativeContentPluginRequest
