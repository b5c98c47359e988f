/*
 * Concrete footer binding that tracks pending work in a dirty-flag word and pushes values into the
 * footer TextView when the framework runs executeBindings. The constructor maps the single view,
 * clears its tag, creates a click callback routed back to this object and calls invalidateAll, so
 * the first pass always runs. setViewModel and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings swaps the flags to zero under the same lock.
 * If either low bit was set, it resets background, text colour and text and installs the click
 * listener.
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

import app.viewmodel.InternalBrowserModule;

import welbemex.tordelor.BR;

import rb.ClickCallback;

public class NavigationMenuFooterViewModelBindingImpl extends NavigationMenuFooterViewModelBinding implements ClickCallback.ClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // listeners
  private final View.OnClickListener mCallback1;

  /**
   * mapBindings walks root and collects one bound view. With no includes and no id map, slot 0 is
   * the footer TextView.
   */
  public NavigationMenuFooterViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  /**
   * The local field count is zero because no observable fields are watched, which matches
   * onFieldChange always returning false.
   */
  private NavigationMenuFooterViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Clears the binding tag that mapBindings used to locate this view.
    this.navigationMenuFooter.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this);
    // Marks everything dirty so the first executeBindings applies values even before any view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means invalidate all and setViewModel uses 0x1. executeBindings acts on either
        // one through the mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel id is recognised. Any other id returns false so the caller knows the
      // variable was not set.
      if (BR.viewModel == variableId) {
        setViewModel((InternalBrowserModule) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InternalBrowserModule ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // OR-ing keeps an invalidate-all request that is still pending.
        mDirtyFlags |= 0x1L;
    }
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
      // Reading and clearing under the lock means a setViewModel that arrives during the pass sets
      // fresh bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: flags of 0x1 after setViewModel or 0x2 after invalidateAll both pass the 0x3 mask,
    // while 0 skips every view update.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.navigationMenuFooter, Converters.convertColorToDrawable(0));
      this.navigationMenuFooter.setTextColor(0);
      TextViewBindingAdapter.setText(this.navigationMenuFooter, null);
      // Passes clickable false. ViewBindingAdapter.setOnClick sets both the listener and the
      // view's clickable flag.
      ViewBindingAdapter.setOnClick(this.navigationMenuFooter, mCallback1, false);
    }
  }

  // UI Event Handlers
  @Override
  public final void _internalCallbackOnClick(int code, View view) {
    // Copies the field once so the check works on a single model reference even if setViewModel
    // runs meanwhile.
    final InternalBrowserModule viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      throw null;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
