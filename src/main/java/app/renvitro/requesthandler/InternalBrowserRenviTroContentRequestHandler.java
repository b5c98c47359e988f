/*
 * Sends requests marked for the internal native browser to a caller-supplied modal content
 * handler. canResolve checks the marker, and resolve only forwards the request and reports
 * Ignored.
 */
package app.renvitro.requesthandler;

import app.content.ContentRequest;

import com.welbemex.beacon.altbeacon.StringUtilsKt;

import brileno.PipelineResult;

import resolver.Resolver;

import timing.DurationFactory;

import renvitro.UrlTypeSet;

public final class InternalBrowserRenviTroContentRequestHandler implements Resolver {
    public final kotlin.jvm.functions.Function1<ContentRequest, kotlin.Unit> handleModalContent;

    static {
        kotlin.text.StringsKt.take("InternalBrowserRenviTroContentRequestHandler", 23);
    }

    public InternalBrowserRenviTroContentRequestHandler(kotlin.jvm.functions.Function1<? super ContentRequest, kotlin.Unit> handleModalContent) {
        this.handleModalContent = (kotlin.jvm.functions.Function1<ContentRequest, kotlin.Unit>) handleModalContent;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        DurationFactory.logResolve(this, contentRequest);
        handleModalContent.invoke(contentRequest);
        return PipelineResult.Ignored.INSTANCE;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        UrlTypeSet urlTypes = contentRequest.url;
        // Both conditions must hold: the native browser flag is present and the
        // _renvitro_nativebrowser parameter equals internal exactly. Any other value, or a missing
        // parameter, gives false. Putting the literal first means a null parameter also gives
        // false, with no exception.
        boolean hasNativeBrowserFlagAndIsInternal = urlTypes.hasNativeBrowserFlag()
                && "internal".equals(urlTypes.getParam("_renvitro_nativebrowser"));
        timber.log.Timber.d(StringUtilsKt.withFlag("canHandleContentRequest: ", hasNativeBrowserFlagAndIsInternal));
        return hasNativeBrowserFlagAndIsInternal;
    }
}
