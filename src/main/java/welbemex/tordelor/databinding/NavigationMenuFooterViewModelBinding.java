/*
 * Declares the typed binding for the navigation menu footer layout, exposing the layout's single
 * TextView and a bindable view model slot while leaving setViewModel to a concrete subclass. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the footer layout id, and
 * DataBindingUtil's default component fills in when the caller passes none. The bind overloads map
 * an already inflated view through the same layout id.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.InternalBrowserModule;
import app.resources.LayoutIds;

public abstract class NavigationMenuFooterViewModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView navigationMenuFooter;

  /**
   * Holds the last model given to setViewModel. getViewModel returns it unchanged, so it stays
   * null until a concrete binding stores one.
   */
  @Bindable
  protected InternalBrowserModule mViewModel;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the footer TextView supplied by the concrete binding.
   */
  public NavigationMenuFooterViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView navigationMenuFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationMenuFooter = navigationMenuFooter;
  }

  /**
   * The concrete binding stores the model in mViewModel, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable InternalBrowserModule viewModel);

  @Nullable
  public InternalBrowserModule getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationMenuFooterViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuFooterViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view comes
    // back unattached.
    return ViewDataBinding.<NavigationMenuFooterViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_footer_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationMenuFooterViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuFooterViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<NavigationMenuFooterViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_footer_view_model, null, false, component);
  }

  public static NavigationMenuFooterViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationMenuFooterViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for the footer layout id, and the cast narrows the
    // result to this type.
    return (NavigationMenuFooterViewModelBinding)bind(component, view, LayoutIds.navigation_menu_footer_view_model);
  }
}
