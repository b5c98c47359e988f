package app.content;

import g9.i_2;
import g9.m_2;
import j9.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import functions.p_2;
import content.stack.ContentStack;
import toolbar.BrowserBackAction;
import toolbar.NoneAction;
import toolbar.ToolbarViewModel;

@e_2(c = "welbemex.tordelor.content.Multi2$updateToolbar$2", f = "Multi2.kt", l = {}, m = "invokeSuspend")
public final class UpdateToolbarLambda extends h_2 implements p_2 {

    public final ToolbarViewModel toolbarState;
    public final ContentStack toolbarModel;

    public UpdateToolbarLambda(ToolbarViewModel toolbarViewModel, ContentStack contentStack, d_2<? super UpdateToolbarLambda> continuation) {
        super(2, (d_2) continuation);
        this.toolbarState = toolbarViewModel;
        this.toolbarModel = contentStack;
    }

    @Override
    public final d_2<m_2> create(Object value, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new UpdateToolbarLambda(this.toolbarState, this.toolbarModel, (d_2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((UpdateToolbarLambda) (Object) create((ca.g0_2) scope, (d_2) continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        i_2.b(result);
        ToolbarViewModel toolbarViewModel = this.toolbarState;
        // Back navigation only when more than one entry is stacked; a single root entry gets no
        // navigation action.
        toolbarViewModel.navigationAction.k(((Number) this.toolbarModel.size.state.getValue()).intValue() > 1 ? new BrowserBackAction(new ToolbarStateAction(this.toolbarModel)) : NoneAction.NONE);
        // Exactly one stacked entry marks the root view; zero or several entries give false.
        toolbarViewModel.menuItemDark.k(((Number) this.toolbarModel.size.state.getValue()).intValue() == 1);
        return m_2.a;
    }
}
