package app.renvitro.requesthandler;

import app.content.ContentRequest;

import com.welbemex.beacon.altbeacon.StringUtilsKt;

import brileno.PipelineResult;

import resolver.Resolver;

import timing.DurationFactory;

import urls.UrlTypeSet;

/**
 * Handles requests flagged for the native browser with the value "internal", showing them as modal
 * content.
 */
public final class InternalBrowserRenviTroContentRequestHandler implements Resolver {
    public final r9.l_2<ContentRequest, g9.m_2> handleModalContent;

    static {
        z9.p_2.g1(23, "InternalBrowserRenviTroContentRequestHandler");
    }

    public InternalBrowserRenviTroContentRequestHandler(r9.l_2<? super ContentRequest, g9.m_2> handleModalContent) {
        this.handleModalContent = (r9.l_2<ContentRequest, g9.m_2>) handleModalContent;
    }

    @Override
    public final PipelineResult resolve(ContentRequest contentRequest) {
        DurationFactory.logResolve(this, contentRequest);
        handleModalContent.invoke(contentRequest);
        return PipelineResult.Ignored.INSTANCE;
    }

    @Override
    public final boolean canResolve(ContentRequest contentRequest) {
        UrlTypeSet urlTypes = contentRequest.urlTypes;
        // Both conditions are needed: the flag must exist and its parameter must equal "internal"
        // exactly; a missing parameter yields false.
        boolean hasNativeBrowserFlagAndIsInternal = urlTypes.hasNativeBrowserFlag()
                && "internal".equals(urlTypes.getParam("_renvitro_nativebrowser"));
        he.a_2.a.a(StringUtilsKt.concat("canHandleContentRequest: ", hasNativeBrowserFlagAndIsInternal));
        return hasNativeBrowserFlagAndIsInternal;
    }
}
