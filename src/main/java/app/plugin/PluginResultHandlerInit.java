/*
 * Coroutine body run for each plugin result. invoke calls create, which copies the lambda with the
 * result stored in value, and then runs invokeSuspend. A RenviTroResult becomes a ContentRequest
 * for its url and goes to onShowModal or onNavigate, depending on its flag. A NativeContentResult
 * sends null to onNavigate; any other result is ignored. Nothing here suspends.
 */
package app.plugin;

import app.content.ContentRequest;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.tordelor.net.HttpRequestParams;
import functions.BinaryAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import renvitro.RenviTro;

@DebugMetadata(c = "welbemex.tordelor.plugin.PluginResultHandler$init$1", f = "PluginResultHandler.kt", l = {}, m = "invokeSuspend")
public final class PluginResultHandlerInit extends SuspendLambda implements BinaryAction<Object, Object, Object> {
    // The ContentRequestHolder this run handles; create sets it.
    public Object value;
    public final PluginResultHandler handler;

    public PluginResultHandlerInit(PluginResultHandler pluginResultHandler, Continuation<? super PluginResultHandlerInit> continuation) {
        super(2, (Continuation) continuation);
        this.handler = pluginResultHandler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh copy per result keeps value separate between runs.
        PluginResultHandlerInit copy = new PluginResultHandlerInit(this.handler, (Continuation) continuation);
        copy.value = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PluginResultHandlerInit) (Object) create((ContentRequestHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure handed in before the result is read.
        ResultKt.throwOnFailure(obj);
        ContentRequestHolder contentRequestHolder = (ContentRequestHolder) this.value;
        if (contentRequestHolder instanceof RenviTroResult) {
            RenviTroResult renviTroResult = (RenviTroResult) contentRequestHolder;
            PluginResultHandler pluginResultHandler = this.handler;
            RenviTro renviTro = renviTroResult.resultUrl;
            String url = renviTro.getUrl();
            // A url that getUrl returns as null becomes an empty string for the request
            // parameters.
            HttpRequestParams httpRequestParams = new HttpRequestParams(url == null ? "" : url, null, null, false, 30);
            ContentRequest contentRequest = new ContentRequest(renviTro, httpRequestParams, null, null, null, 124);
            // RenviTroResult's constructor sets this flag to false, so results built with it take
            // the onNavigate branch.
            if (renviTroResult.isShowModally) {
                pluginResultHandler.onShowModal.invoke(contentRequest);
            } else {
                pluginResultHandler.onNavigate.invoke(contentRequest);
            }
        } else if (contentRequestHolder instanceof NativeContentResult) {
            PluginResultHandler pluginResultHandler2 = this.handler;
            // onNavigate receives null here, so it must accept a null request.
            pluginResultHandler2.onNavigate.invoke(null);
        }
        // Completes in a single step, so the suspension marker is never returned.
        return Unit.INSTANCE;
    }
}
