package app.content;

import g9.i_2;
import g9.m_2;
import app.tordelor.net.HttpRequestParams;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import brileno.NavigationBrileNo;
import functions.p_2;
import s9.k_2;
import url.KgoUrl;

@e_2(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$11", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class BuildTabsLambda extends h_2 implements p_2 {

    public Object pipelineStates;
    public final ContentInitializer initializer;

    public BuildTabsLambda(ContentInitializer contentInitializer, d_2<? super BuildTabsLambda> continuation) {
        super(2, (d_2) continuation);
        this.initializer = contentInitializer;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        BuildTabsLambda buildTabsLambda = new BuildTabsLambda(this.initializer, (d_2) continuation);
        buildTabsLambda.pipelineStates = value;
        return (d_2<m_2>) (d_2) buildTabsLambda;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return ((BuildTabsLambda) (Object) create((PipelineState) state, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        int i = 0;
        for (Object next : ((PipelineState) this.pipelineStates).pipelines) {
            int i2 = i + 1;
            if (i >= 0) {
                NavigationBrileNo navigationBrileNo = (NavigationBrileNo) next;
                ContentRequest contentRequest = null;
                KgoUrl renviTro = navigationBrileNo.renviTro;
                // Pipelines with no URL or no URL string are skipped, but their index still
                // advances, so later requests keep their positions.
                if (renviTro != null) {
                    String url = renviTro.getUrl();
                    if (url != null) {
                        // The request parameters keep the URL string; the other arguments are
                        // fixed defaults.
                        HttpRequestParams httpRequestParams = new HttpRequestParams(url, null, null, false, 30);
                        // A navigation mode of "none" replaces the stack; any other value,
                        // including null, adds to it.
                        contentRequest = new ContentRequest(renviTro, httpRequestParams, k_2.a(renviTro.getNavigationMode(), "none") ? NavigationAction.ReplaceStack.INSTANCE : NavigationAction.AddToStack.INSTANCE, null, null, 120);
                    }
                }
                if (contentRequest != null) {
                    // The request is bound to the pipeline by its list index; the flag passed is
                    // always true.
                    this.initializer.contentRepository.addContentRequestToPipeline(i, contentRequest, true);
                }
                i = i2;
            } else {
                za.c_2.s0();
                throw null;
            }
        }
        return m_2.a;
    }
}
