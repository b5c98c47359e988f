/*
 * Declares the typed binding for the view_pager_view_model layout, holding the layout's TabLayout
 * as a public final field and a DefaultMenuViewModel view model. Each inflate and bind overload
 * reaches ViewDataBinding with LayoutIds.view_pager_view_model. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. A concrete subclass implements
 * setViewModel, writes mViewModel and supplies the mapped TabLayout to the constructor.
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

import com.google.android.material.tabs.TabLayout;

import menu.DefaultMenuViewModel;
import app.resources.LayoutIds;

public abstract class ViewPagerViewModelBinding extends ViewDataBinding {
    @NonNull
    public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root view is inflated without a parent and left unattached, so the caller must add
        // it to a hierarchy.
        return (ViewPagerViewModelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_pager_view_model, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewPagerViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPagerViewModelBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.view_pager_view_model, root, attachToRoot, component);
    }
    public static ViewPagerViewModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPagerViewModelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPagerViewModelBinding)ViewDataBinding.bind(component, view, LayoutIds.view_pager_view_model);
    }

    @NonNull
    public final TabLayout tabLayout;
	@Bindable
	protected DefaultMenuViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches;
     * tabLayout is kept as-is for direct access.
     */
    public ViewPagerViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
    }
    public abstract void setViewModel(@Nullable DefaultMenuViewModel ViewModel);
    @Nullable
    public DefaultMenuViewModel getViewModel() {
        return mViewModel;
    }
}
