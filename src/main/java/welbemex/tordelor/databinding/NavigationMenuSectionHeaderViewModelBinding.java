/*
 * Typed binding for the navigation menu section header layout. It exposes no views of its own,
 * only a bindable NavigationBinderBase view model, so callers reach the header's views through the
 * root. A concrete subclass implements setViewModel. The inflate and bind overloads resolve the
 * section header layout id through ViewDataBinding, using DataBindingUtil's default component when
 * none is supplied.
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

import app.viewmodel.NavigationBinderBase;
import app.resources.LayoutIds;

public abstract class NavigationMenuSectionHeaderViewModelBinding extends ViewDataBinding {
  /**
   * Holds the model last given to setViewModel and is returned unchanged by getViewModel, null
   * until set.
   */
  @Bindable
  protected NavigationBinderBase mViewModel;

  /**
   * Takes no view arguments, because the layout's bound views stay private to the concrete
   * binding.
   */
  public NavigationMenuSectionHeaderViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the model, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable NavigationBinderBase viewModel);

  @Nullable
  public NavigationBinderBase getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationMenuSectionHeaderViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which the four-argument overload passes on to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuSectionHeaderViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters.
    return ViewDataBinding.<NavigationMenuSectionHeaderViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_section_header_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationMenuSectionHeaderViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuSectionHeaderViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<NavigationMenuSectionHeaderViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_section_header_view_model, null, false, component);
  }

  public static NavigationMenuSectionHeaderViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationMenuSectionHeaderViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the section header layout id on an existing view and narrows it to
    // this type.
    return (NavigationMenuSectionHeaderViewModelBinding)bind(component, view, LayoutIds.navigation_menu_section_header_view_model);
  }
}
