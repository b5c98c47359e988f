/*
 * Concrete section header binding that owns three private views, a FrameLayout root, a plain View
 * and a TextView, and has no click handling. The constructor maps the three views, clears their
 * tags and invalidates everything, so the first executeBindings always runs. setViewModel and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the flags under that lock. When either low bit is set, it
 * resets background, visibilities, minimum height, text, colour and padding.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel.NavigationBinderBase;

import welbemex.tordelor.BR;

public class NavigationMenuSectionHeaderViewModelBindingImpl extends NavigationMenuSectionHeaderViewModelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Plain View between the root and the text, given a visibility and a minimum height on each
   * pass.
   */
  @NonNull
  private final android.view.View mboundView1;
  /**
   * Header TextView, given text, colour, padding and visibility on each pass.
   */
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Requests three binding slots: 0 root, 1 plain View and 2 TextView.
   */
  public NavigationMenuSectionHeaderViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * The local field count is zero since no observables are tracked, which matches onFieldChange
   * returning false.
   */
  private NavigationMenuSectionHeaderViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Tags the root so the binding can later be found from that view.
    setRootTag(root);
    // Sets the invalidate-all bit so the first pass applies every value before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, and setViewModel uses 0x1. executeBindings tests both
        // with 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag word, including the initial all-ones value, reports pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel id is accepted. Other ids return false.
      if (BR.viewModel == variableId) {
        setViewModel((NavigationBinderBase) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NavigationBinderBase ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // OR-ing preserves a pending invalidate-all.
        mDirtyFlags |= 0x1L;
    }
    // Notifies registered property callbacks that viewModel changed before the rebind is
    // requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping the flags under the lock lets changes that arrive mid-pass schedule their own
      // rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Computed once and used both as the guard and as the visibility input for the plain View.
    boolean dirty = (dirtyFlags & 0x3L) != 0;
    if (dirty) {
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(0));
      // This line runs only inside the dirty branch, so the converter always receives true here,
      // whereas the TextView below always gets false.
      this.mboundView1.setVisibility(VisibilityConverter.toVisibility(dirty));
      this.mboundView1.setMinimumHeight(0);
      TextViewBindingAdapter.setText(this.mboundView2, null);
      this.mboundView2.setTextColor(0);
      // One zero value drives all four padding sides of the TextView.
      float padding = 0;
      ViewBindingAdapter.setPaddingTop(this.mboundView2, padding);
      ViewBindingAdapter.setPaddingEnd(this.mboundView2, padding);
      ViewBindingAdapter.setPaddingBottom(this.mboundView2, padding);
      ViewBindingAdapter.setPaddingStart(this.mboundView2, padding);
      this.mboundView2.setVisibility(VisibilityConverter.toVisibility(false));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
