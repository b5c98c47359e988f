/*
 * Typed binding for the navigation menu link layout. It exposes the text container, the title and
 * subtitle TextViews and a bindable BindingBase view model. The concrete subclass implements
 * setViewModel. The inflate overloads feed the link layout id to ViewDataBinding.inflateInternal,
 * substituting DataBindingUtil's default component when none is given, and bind maps an existing
 * view through the same id.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BindingBase;
import app.resources.LayoutIds;

public abstract class NavigationMenuLinkViewModelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout navMenuTextContainer;

  @NonNull
  public final TextView navmenuItemSubtitle;

  @NonNull
  public final TextView navmenuItemTitle;

  /**
   * Holds the model last passed to setViewModel. getViewModel returns it as is, null until set.
   */
  @Bindable
  protected BindingBase mViewModel;

  /**
   * Takes the three views in the order the concrete binding passes them: container, then subtitle,
   * then title.
   */
  public NavigationMenuLinkViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout navMenuTextContainer, TextView navmenuItemSubtitle,
      TextView navmenuItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navMenuTextContainer = navMenuTextContainer;
    this.navmenuItemSubtitle = navmenuItemSubtitle;
    this.navmenuItemTitle = navmenuItemTitle;
  }

  /**
   * The concrete binding records the model, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BindingBase viewModel);

  @Nullable
  public BindingBase getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationMenuLinkViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuLinkViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the row is returned
    // unattached.
    return ViewDataBinding.<NavigationMenuLinkViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_link_view_model, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationMenuLinkViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuLinkViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so no layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<NavigationMenuLinkViewModelBinding>inflateInternal(inflater, LayoutIds.navigation_menu_link_view_model, null, false, component);
  }

  public static NavigationMenuLinkViewModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationMenuLinkViewModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the link layout id from an existing view, and the cast narrows it
    // to this type.
    return (NavigationMenuLinkViewModelBinding)bind(component, view, LayoutIds.navigation_menu_link_view_model);
  }
}
