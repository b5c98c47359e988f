/*
 * Connects the full-screen plugin layout to its view model. The constructor locates nine views,
 * clears their binding tags and schedules a full bind. Changes arrive as bits in mDirtyFlags, set
 * by setViewModel, invalidateAll and the LiveData callbacks in onFieldChange. executeBindings
 * later reads and clears those bits and updates only the drawer and frame views whose masks match.
 * All reads and writes of mDirtyFlags happen under the instance lock, so bits set between passes
 * are not lost.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.bindings.DrawerBindingAdapters;
import app.ui.bindings.DrawerOpenListener;
import app.ui.bindings.FrameLayoutBindingAdapters;
import callback.Callbacks;
import app.plugin.FullscreenPluginViewModel;
import app.resources.IdResources;

import welbemex.tordelor.BR;
import androidx.lifecycle.MutableLiveData;

public class ActivityFullScreenPluginBindingImpl extends ActivityFullScreenPluginBinding implements Callbacks.OpenChangedListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.app_bar_layout, 4);
    sViewsWithIds.put(IdResources.anchor, 5);
    sViewsWithIds.put(IdResources.content_frame, 6);
    sViewsWithIds.put(IdResources.customViewContainer, 7);
    sViewsWithIds.put(IdResources.module_loading_indicator, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final android.widget.FrameLayout mboundView3;
  @Nullable
  private final DrawerOpenListener mCallback2;
  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x20 straight
   * away.
   */
  private long mDirtyFlags = -1L;

  public ActivityFullScreenPluginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, one more than the highest index (8) used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityFullScreenPluginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 reserves four observable slots, numbered 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (android.view.View) bindings[5]
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
        , (welbemex.tordelor.views.FullScreenLoader) bindings[8]
        );
    // The binding tags were only needed to locate these views; clearing them leaves the views'
    // tags free.
    this.drawerLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root, so a later bind on the same view can find it.
    setRootTag(root);
    // listeners
    mCallback2 = new Callbacks(this);
    // Schedules the first pass with every mask matching.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit map: 0x1 toolbar LiveData, 0x2 menu open state, 0x4 menu enabled state, 0x8 navigation
    // menu LiveData, 0x10 viewModel, 0x20 full invalidation. Assigning instead of OR-ing is
    // enough, because 0x20 is part of every mask in executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id, so the caller can tell this layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((FullscreenPluginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FullscreenPluginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is in every mask in executeBindings except the 0x20-only listener check. A new
      // view model therefore refreshes all data views but does not re-attach the drawer listener.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration. Returning true makes
    // the base class schedule a rebind, and unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToolbarViewModel((androidx.lifecycle.LiveData<toolbar.ToolbarBindingDefaults>) object, fieldId);
      case 1 :
        return onChangeViewModelNavigationMenuViewModelIsOpen((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelNavigationMenuViewModelIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelNavigationMenuViewModel((androidx.lifecycle.LiveData<app.viewmodel.NavigationBinderBaseFactory>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelToolbarViewModel(androidx.lifecycle.LiveData<toolbar.ToolbarBindingDefaults> ViewModelToolbarViewModel, int fieldId) {
    // Only whole-value changes (BR._all) dirty the binding; any other field id is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationMenuViewModelIsOpen(MutableLiveData<java.lang.Boolean> ViewModelNavigationMenuViewModelIsOpen, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationMenuViewModelIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNavigationMenuViewModelIsEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNavigationMenuViewModel(androidx.lifecycle.LiveData<app.viewmodel.NavigationBinderBaseFactory> ViewModelNavigationMenuViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under one lock means a change that lands during this pass sets fresh
    // bits and triggers another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<toolbar.ToolbarBindingDefaults> viewModelToolbarViewModel = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationMenuViewModelIsOpen = false;
    MutableLiveData<java.lang.Boolean> viewModelNavigationMenuViewModelIsOpen = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationMenuViewModelIsEnabled = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNavigationMenuViewModelIsEnabled = null;
    androidx.lifecycle.LiveData<app.viewmodel.NavigationBinderBaseFactory> viewModelNavigationMenuViewModel = null;

    // 0x3f is the union of all six bits, so an empty flag set skips straight past the registration
    // work.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: after setViewModel only 0x10 is set. 0x10 & 0x31 is nonzero, so slot 0 is
      // re-registered, and the same holds for the 0x3e, 0x3a and 0x3c checks below.
      if ((dirtyFlags & 0x31L) != 0) {

          updateLiveDataRegistration(0, viewModelToolbarViewModel);
      }
      if ((dirtyFlags & 0x3eL) != 0) {

          updateLiveDataRegistration(3, viewModelNavigationMenuViewModel);
          if ((dirtyFlags & 0x3aL) != 0) {

              updateLiveDataRegistration(1, viewModelNavigationMenuViewModelIsOpen);

              androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationMenuViewModelIsOpen = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) null);
          }
          if ((dirtyFlags & 0x3cL) != 0) {

              updateLiveDataRegistration(2, viewModelNavigationMenuViewModelIsEnabled);

              androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationMenuViewModelIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) null);
          }
      }
    }
    // Only a full invalidation (0x20) attaches the drawer listener, so it is set after
    // construction and not on every view model change.
    if ((dirtyFlags & 0x20L) != 0) {

        DrawerBindingAdapters.setDrawerOpenChanged(this.drawerLayout, mCallback2);
    }
    // 0x3a covers the open state, the navigation menu LiveData, the view model and full
    // invalidation.
    if ((dirtyFlags & 0x3aL) != 0) {

        DrawerBindingAdapters.setDrawerOpen(this.drawerLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationMenuViewModelIsOpen);
    }
    // 0x3c covers the enabled state, the navigation menu LiveData, the view model and full
    // invalidation.
    if ((dirtyFlags & 0x3cL) != 0) {

        // A disabled navigation menu keeps the drawer locked closed
        this.drawerLayout.setDrawerLockMode(androidxDatabindingViewDataBindingSafeUnboxViewModelNavigationMenuViewModelIsEnabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    // 0x31 ties the first frame to the toolbar LiveData bit, while 0x38 below ties the second
    // frame to the navigation menu bit.
    if ((dirtyFlags & 0x31L) != 0) {

        FrameLayoutBindingAdapters.setView(this.mboundView1, null);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        FrameLayoutBindingAdapters.setView(this.mboundView3, null);
    }
  }
  @Override
  public final void _internalCallbackOpenChanged(int sourceId , boolean value) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    app.plugin.FullscreenPluginViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.getClass();
    }
  }

}
