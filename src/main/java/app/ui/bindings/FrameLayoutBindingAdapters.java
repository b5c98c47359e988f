/*
 * Binding adapter that fills a FrameLayout with a layout inflated from a menu view model's menuId.
 * It binds the model to that layout and adds the layout's root as the frame's only child.
 */
package app.ui.bindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import menu.MenuViewModel;
import welbemex.tordelor.BR;
import kotlin.jvm.internal.Intrinsics;

public final class FrameLayoutBindingAdapters {

    @BindingAdapter({"setView"})
    public static final void setView(FrameLayout frameLayout, MenuViewModel menuViewModel) {
        Intrinsics.checkNotNullParameter(frameLayout, "viewGroup");
        // Clearing first means a null model leaves the frame empty, and a new model replaces the
        // old view instead of stacking on it.
        frameLayout.removeAllViews();
        if (menuViewModel != null) {
            Context context = frameLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
            int layoutId = menuViewModel.menuId;
            // attachToParent is false so the binding can be fully set up before its root is added
            // at the end.
            ViewDataBinding viewDataBindingInflate = DataBindingUtil.inflate(layoutInflaterFrom, layoutId, frameLayout, false);
            viewDataBindingInflate.setVariable(BR.viewModel, menuViewModel);
            ViewDataBinding bindingParent = DataBindingUtil.findBinding(frameLayout);
            // The child observes with the lifecycle owner of the nearest enclosing binding, or
            // with none when no binding is found.
            viewDataBindingInflate.setLifecycleOwner(bindingParent != null ? bindingParent.getLifecycleOwner() : null);
            // Running pending bindings now means the view already shows the model's values when it
            // is added to the frame.
            viewDataBindingInflate.executePendingBindings();
            View root = viewDataBindingInflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            frameLayout.addView(root);
        }
    }
}
