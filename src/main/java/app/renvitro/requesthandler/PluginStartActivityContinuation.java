/*
 * Keeps the suspended state of startActivityPlugin in PluginRenviTroContentRequestHandler. The
 * plugin menu item and the content request are saved in fields so they survive while the coroutine
 * is suspended.
 */
package app.renvitro.requesthandler;

import app.content.ContentRequest;

import app.plugin.PluginMenuItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "welbemex.tordelor.content.requesthandler.renvitro.PluginRenviTroContentRequestHandler", f = "PluginRenviTroContentRequestHandler.kt", l = 63, m = "startActivityPlugin")
public final class PluginStartActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public PluginMenuItem plugin;
    public ContentRequest request;
    public final PluginRenviTroContentRequestHandler outerPlugin;

    public PluginStartActivityContinuation(PluginRenviTroContentRequestHandler outerPlugin, kotlin.coroutines.Continuation<? super PluginStartActivityContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.outerPlugin = outerPlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set in label marks a resumption, which is why the call below can pass null
        // for the plugin and request: the saved fields hold them.
        this.label |= Integer.MIN_VALUE;
        return PluginRenviTroContentRequestHandler.startActivityPlugin(outerPlugin, null, null, this);
    }
}
