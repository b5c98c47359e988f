/*
 * Declares the typed binding for the navigation_menu_view_model layout, which exposes a
 * NavigationBinderBaseFactory view model. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.navigation_menu_view_model. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setViewModel and writes
 * the protected mViewModel field that getViewModel returns.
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
import app.viewmodel.NavigationBinderBaseFactory;

public abstract class NavigationMenuViewModelBinding extends ViewDataBinding {
    @NonNull
    public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached, and the
        // caller must add it to a hierarchy.
        return (NavigationMenuViewModelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.navigation_menu_view_model, null, false, component);
    }
    @NonNull
    @Deprecated
    public static NavigationMenuViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NavigationMenuViewModelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.navigation_menu_view_model, root, attachToRoot, component);
    }
    public static NavigationMenuViewModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavigationMenuViewModelBinding bind(@NonNull View view, @Nullable Object component) {
        return (NavigationMenuViewModelBinding)ViewDataBinding.bind(component, view, LayoutIds.navigation_menu_view_model);
    }

	@Bindable
	protected NavigationBinderBaseFactory mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the implementation
     * passes 2.
     */
    public NavigationMenuViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable NavigationBinderBaseFactory ViewModel);
    @Nullable
    public NavigationBinderBaseFactory getViewModel() {
        return mViewModel;
    }
}
