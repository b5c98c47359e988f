/*
 * Handles download requests. canResolve accepts URLs flagged as downloads, and resolve hands the
 * request to the injected shouldHandle predicate, whose answer decides whether the request is
 * consumed or returned.
 */
package app.renvitro.requesthandler;

import app.content.ContentRequest;

import com.welbemex.beacon.altbeacon.StringUtilsKt;

import brileno.PipelineResult;

import resolver.Resolver;

import timing.DurationFactory;

public final class DownloadRenviTroContentRequestHandler implements Resolver {
    public final kotlin.jvm.functions.Function1<ContentRequest, Boolean> shouldHandle;

    static {
        kotlin.text.StringsKt.take("DownloadRenviTroContentRequestHandler", 23);
    }

    public DownloadRenviTroContentRequestHandler(kotlin.jvm.functions.Function1<ContentRequest, Boolean> shouldHandle) {
        this.shouldHandle = shouldHandle;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        DurationFactory.logResolve(this, contentRequest);
        // Example: a predicate that returns true yields Ignored, and false yields NotHandled
        // carrying the same request and no reason.
        return shouldHandle.invoke(contentRequest).booleanValue()
                ? PipelineResult.Ignored.INSTANCE
                : new PipelineResult.NotHandled(contentRequest);
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        boolean canHandle = contentRequest.url.isDownloadRequest();
        timber.log.Timber.d(StringUtilsKt.withFlag("canHandleContentRequest: ", canHandle));
        return canHandle;
    }
}
