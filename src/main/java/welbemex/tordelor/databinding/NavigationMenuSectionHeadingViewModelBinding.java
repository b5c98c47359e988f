/*
 * Typed binding for the navigation menu section heading layout. Its single exposed view is an
 * AppCompat SearchView, paired with a bindable BaseNavigationDelegate view model. setViewModel is
 * left abstract for a concrete binding. The inflate overloads pass the heading layout id to
 * ViewDataBinding.inflateInternal, falling back to DataBindingUtil's default component, and bind
 * maps an existing view through the same id.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BaseNavigationDelegate;
import app.resources.LayoutIds;

public abstract class NavigationMenuSectionHeadingViewModelBinding extends ViewDataBinding {
  /**
   * The heading's SearchView, supplied by the concrete binding's constructor and never reassigned.
   */
  @NonNull
  public final SearchView navigationMenuHeader;

  /**
   * Holds the last model passed to setViewModel. getViewModel returns it unchanged, so it is null
   * until one is set.
   */
  @Bindable
  protected BaseNavigationDelegate mViewModel;

  /**
   * Hands the component, root and observed field count to ViewDataBinding and keeps the SearchView
   * it is given.
   */
  public NavigationMenuSectionHeadingViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchView navigationMenuHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationMenuHeader = navigationMenuHeader;
  }

  /**
   * The concrete binding is expected to store the model and request a rebind so the heading
   * reflects it.
   */
  public abstract void setViewModel(@Nullable BaseNavigationDelegate viewModel);

  @Nullable
  public BaseNavigationDelegate getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationMenuSectionHeadingViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuSectionHeadingViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the heading view is
    // returned detached.
    return ViewDataBinding.<NavigationMenuSectionHeadingViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_section_heading_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationMenuSectionHeadingViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuSectionHeadingViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the heading view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<NavigationMenuSectionHeadingViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_section_heading_view_model, null, false, component);
  }

  public static NavigationMenuSectionHeadingViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationMenuSectionHeadingViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the heading layout id from an existing view, and the cast narrows
    // it to this type.
    return (NavigationMenuSectionHeadingViewModelBinding)bind(component, view, LayoutIds.navigation_menu_section_heading_view_model);
  }
}
