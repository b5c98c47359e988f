/*
 * Zero-argument initializer for PluginHttpUrlSchemeContentRequestHandler's lazy pluginHandler.
 * Each invoke builds a new PluginRenviTroContentRequestHandler from the owner's scope, activity
 * provider and plugin content function.
 */
package app.urlscheme;

import app.renvitro.requesthandler.PluginRenviTroContentRequestHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PluginHttpRequestInitializer extends Lambda implements Function0 {
  public final PluginHttpUrlSchemeContentRequestHandler handler;

  public PluginHttpRequestInitializer(PluginHttpUrlSchemeContentRequestHandler handler) {
    super(0);
    this.handler = handler;
  }

  @Override
  public final Object invoke() {
    final PluginHttpUrlSchemeContentRequestHandler handler = this.handler;
    // The owner's fields are read only when the lazy value is first evaluated, not when this
    // initializer is created.
    return new PluginRenviTroContentRequestHandler(handler.coroutineScope, handler.activityProvider, handler.requestNativeContentFromPlugin);
  }
}
