package toolbar;

import android.widget.ImageView;

import app.ui.bindings.ImageViewBindingAdapters;
import g9.i_2;
import g9.m_2;
import app.coroutine.context.d_2;
import k9.a_2;
import l9.e_2;
import l9.h_2;
import welbemex.tordelor.databinding.ToolbarBinding;
import functions.p_2;
import s9.k_2;

/**
 * Loads each emitted image URI into the toolbar image view.
 */
@e_2(c = "welbemex.tordelor.toolbar.ToolbarViewModelBinder$bind$6", f = "ToolbarViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageBinder extends h_2 implements p_2 {
    public final ToolbarBinding binding;
    public Object imageUri;

    public ToolbarImageBinder(ToolbarBinding toolbarBinding, d_2<? super ToolbarImageBinder> continuation) {
        super(2, (d_2) continuation);
        this.binding = toolbarBinding;
    }

    @Override
    public final d_2<m_2> create(Object obj, d_2<?> continuation) {
        // Each value gets its own instance holding that URI.
        ToolbarImageBinder toolbarImageBinder = new ToolbarImageBinder(this.binding, (d_2) continuation);
        toolbarImageBinder.imageUri = obj;
        return (d_2<m_2>) (d_2) toolbarImageBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarImageBinder) (Object) create((String) obj, (d_2) obj2)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        i_2.b(obj);
        String str = (String) this.imageUri;
        ImageView imageView = this.binding.toolbarImage;
        k_2.d(imageView, "toolbarImage");
        // The image is scaled with CENTER_INSIDE, so it is never cropped.
        ImageViewBindingAdapters.bindImageUriDefault(imageView, str, ImageView.ScaleType.CENTER_INSIDE, 24);
        return m_2.a;
    }
}
