/*
 * Base binding type for the full-screen plugin activity layout: it holds the laid-out views as
 * final fields and the current FullscreenPluginViewModel, and its static inflate and bind methods
 * build an instance from the activity_full_screen_plugin layout id. The concrete subclass does the
 * actual binding. Callers set the view model after creation, and setViewModel is abstract so the
 * subclass can mark its views for rebinding.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.plugin.FullscreenPluginViewModel;
import app.resources.LayoutIds;

import welbemex.tordelor.views.FullScreenLoader;

public abstract class ActivityFullScreenPluginBinding extends ViewDataBinding {
  public final View anchor;

  public final AppBarLayout appBarLayout;

  public final FrameLayout contentFrame;

  public final FrameLayout customViewContainer;

  public final DrawerLayout drawerLayout;

  public final FullScreenLoader moduleLoadingIndicator;

  /**
   * Returns whatever was last passed to setViewModel, or null until one is set.
   */
  @Nullable
  public FullscreenPluginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FullscreenPluginViewModel viewModel);

  /**
   * Marked Bindable so that notifyPropertyChanged(BR.viewModel) in the subclass reaches listeners
   * of this property.
   */
  @Bindable
  protected FullscreenPluginViewModel mViewModel;

  /**
   * The final fields are assigned once, from views the subclass located in the inflated tree;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  public ActivityFullScreenPluginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, AppBarLayout appBarLayout, FrameLayout contentFrame, FrameLayout customViewContainer,
      DrawerLayout drawerLayout, FullScreenLoader moduleLoadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.customViewContainer = customViewContainer;
    this.drawerLayout = drawerLayout;
    this.moduleLoadingIndicator = moduleLoadingIndicator;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new tree is not added to
   * it.
   */
  @NonNull
  public static ActivityFullScreenPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component, while the others pass the
    // default component.
    return ViewDataBinding.<ActivityFullScreenPluginBinding>inflateInternal(inflater, LayoutIds.activity_full_screen_plugin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityFullScreenPluginBinding>inflateInternal(inflater, LayoutIds.activity_full_screen_plugin, null, false, component);
  }

  /**
   * The cast in the delegate assumes the view was inflated from this layout.
   */
  public static ActivityFullScreenPluginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenPluginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFullScreenPluginBinding)bind(component, view, LayoutIds.activity_full_screen_plugin);
  }
}
