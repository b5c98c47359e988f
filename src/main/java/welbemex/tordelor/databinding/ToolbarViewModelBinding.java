/*
 * Declares the typed binding for the toolbar_view_model layout, holding the layout's Toolbar view
 * as a public final field and a ToolbarBindingDefaults view model. All inflate and bind overloads
 * resolve through ViewDataBinding with LayoutIds.toolbar_view_model. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel, stores the
 * value in mViewModel and passes the mapped Toolbar to this constructor.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import toolbar.ToolbarBindingDefaults;

import welbemex.tordelor.views.Toolbar;

public abstract class ToolbarViewModelBinding extends ViewDataBinding {
    @NonNull
    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ToolbarViewModelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbar_view_model, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ToolbarViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root; with false, root only
        // supplies layout parameters.
        return (ToolbarViewModelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.toolbar_view_model, root, attachToRoot, component);
    }
    public static ToolbarViewModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarViewModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from toolbar_view_model; ViewDataBinding.bind is
        // given that layout id to pick the binding class.
        return (ToolbarViewModelBinding)ViewDataBinding.bind(component, view, LayoutIds.toolbar_view_model);
    }

    @NonNull
    public final Toolbar toolbar;
	@Bindable
	protected ToolbarBindingDefaults mViewModel;

    /**
     * The toolbar argument is the mapped view that the subclass pulls from its bindings array.
     */
    public ToolbarViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable ToolbarBindingDefaults ViewModel);
    @Nullable
    public ToolbarBindingDefaults getViewModel() {
        return mViewModel;
    }
}
