/*
 * Turns incoming content requests into pipeline results and publishes each accepted request on
 * requestChannel, which requestFlow wraps for collectors. handleContentRequest first fills in a
 * missing referrer on a ContentRequest. It then accepts native requests outright and sends the
 * rest to the Resolver. Any NotHandled outcome goes to the onRequestNotHandled callback before it
 * is returned. The constructor runs an optional initial request through the same path, so that
 * request is accepted or rejected, with the callback fired if needed, before the constructor
 * returns.
 */
package brileno;

import adapters.ChannelFlowAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.content.ContentRequest;
import app.content.ContentRequestHolder;
import app.content.NativeContentRequest;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import app.flow.ChannelFactory;
import app.flow.ReplayFlow;
import flow.SharedEventFlow;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.SharedFlow;
import timber.log.Timber;
import resolver.Resolver;
import text.LogTagRegistry;

public final class ContentRequestIntake {
    public final Resolver contentRequestHandler;
    public final ReplayFlow requestFlow;
    public final SharedEventFlow requestChannel = ChannelFactory.createFlow(1, Integer.MAX_VALUE, 4);
    public final Function1<PipelineResult.NotHandled, Unit> onRequestNotHandled;

    static {
        LogTagRegistry.register(23, "ContentRequestIntake");
    }

    public ContentRequestIntake(Resolver contentRequestHandler, ContentRequest initialRequest, Function1<? super PipelineResult.NotHandled, Unit> onRequestNotHandled) {
        Intrinsics.checkNotNullParameter(contentRequestHandler, "contentRequestHandler");
        Intrinsics.checkNotNullParameter(onRequestNotHandled, "onRequestNotHandled");
        this.contentRequestHandler = contentRequestHandler;
        this.onRequestNotHandled = (Function1<PipelineResult.NotHandled, Unit>) onRequestNotHandled;
        // This must run before the initial request below, because handleContentRequest reads this
        // flow's replay cache to find a referrer.
        this.requestFlow = ChannelFlowAdapter.wrap(this.requestChannel);
        if (initialRequest != null) {
            handleContentRequest(initialRequest);
        }
    }

    public final PipelineResult handleContentRequest(ContentRequestHolder contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
        Timber.Forest.d("handleContentRequest() " + contentRequest, new Object[0]);
        ContentRequestHolder effectiveRequest = contentRequest;
        // A ContentRequest with a null referrer is copied, taking the last entry of the replay
        // cache as its referrer. On an empty cache lastOrNull yields null, so the first request
        // keeps none. Native requests and requests that already carry a referrer pass through
        // unchanged.
        if ((contentRequest instanceof ContentRequest) && ((ContentRequest) contentRequest).referrer == null) {
            effectiveRequest = ContentRequest.copy((ContentRequest) contentRequest, null, null, null, (ContentRequestHolder) CollectionsKt.lastOrNull(this.requestFlow.source.replayCache()), 111);
        }
        PipelineResult result = null;
        if (effectiveRequest instanceof NativeContentRequest) {
            // Native requests bypass the resolver: they are always published and returned as
            // AddToContentStack with isLinkClick false.
            this.requestChannel.emitValue(effectiveRequest);
            result = new PipelineResult.AddToContentStack(effectiveRequest, false);
        } else {
            if (!(effectiveRequest instanceof ContentRequest)) {
                // Any other ContentRequestHolder subtype makes the call throw.
                throw new NoWhenBranchMatchedException();
            }
            ContentRequest resolvableRequest = (ContentRequest) effectiveRequest;
            Resolver handler = this.contentRequestHandler;
            if (handler.canResolve(resolvableRequest)) {
                PipelineResult pipelineResultResolve = handler.resolve(resolvableRequest);
                // Only AddToContentStack outcomes are published, and it is the result's request
                // that is emitted, which may differ from the one passed in. Consumed, Ignored and
                // NotHandled results go back to the caller without emitting anything.
                if (pipelineResultResolve instanceof PipelineResult.AddToContentStack) {
                    this.requestChannel.emitValue(((PipelineResult.AddToContentStack) pipelineResultResolve).contentRequest);
                }
                result = pipelineResultResolve;
            } else {
                result = new PipelineResult.NotHandled(resolvableRequest);
            }
        }
        PipelineResult pipelineResult = result;
        // The callback runs synchronously, before returning, for a NotHandled from either source:
        // a resolver that returned one, or a request whose canResolve was false and got reason
        // None.
        if (pipelineResult instanceof PipelineResult.NotHandled) {
            ((Function1) this.onRequestNotHandled).invoke(pipelineResult);
        }
        return pipelineResult;
    }

    /**
     * The accepted requests, in order; a new collector first gets the last one.
     */
    @SuppressWarnings("unchecked")
    public final SharedFlow<ContentRequestHolder> getContentStates() {
        return (SharedFlow<ContentRequestHolder>) this.requestFlow;
    }

    /**
     * The same flow as getContentStates, under the name the tab coordinator reads.
     */
    public final SharedFlow<ContentRequestHolder> getUrlHandler() {
        return getContentStates();
    }
}
