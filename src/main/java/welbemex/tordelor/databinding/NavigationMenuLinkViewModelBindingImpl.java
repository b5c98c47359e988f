/*
 * Concrete link binding that fills a menu row from a dirty-flag word: the root layout, the icon
 * ImageView, the text container and the title and subtitle TextViews. The constructor takes five
 * views from mapBindings, clears their tags, builds a click callback routed to this object and
 * invalidates everything, so the first executeBindings always runs. setViewModel and invalidateAll
 * set bits under the object lock and request a rebind. executeBindings snapshots and clears the
 * flags and builds a pressed/default ColorStateList for the title. It attaches the row click
 * listener only when the invalidate-all bit is set, and resets the other view properties whenever
 * either low bit is set.
 */
package welbemex.tordelor.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel.BindingBase;
import app.resources.NavMenuColors;
import app.ui.bindings.ImageViewBindingAdapters;

import welbemex.tordelor.BR;

import rb.ClickCallback;

public class NavigationMenuLinkViewModelBindingImpl extends NavigationMenuLinkViewModelBinding implements ClickCallback.ClickCallbackListener {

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
  private final android.widget.LinearLayout mboundView0;
  /**
   * Icon view, cleared and hidden on every bind pass that passes the 0x3 mask.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  // listeners
  private final View.OnClickListener mCallback4;

  /**
   * Asks mapBindings for five slots, one per bound view in the row layout.
   */
  public NavigationMenuLinkViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * The bindings slots are 0 root, 1 icon, 2 text container, 3 title and 4 subtitle. The
   * superclass receives 2, 4 and 3 to match its container, subtitle and title parameters.
   */
  private NavigationMenuLinkViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.navMenuTextContainer.setTag(null);
    this.navmenuItemSubtitle.setTag(null);
    this.navmenuItemTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickCallback(this);
    // Sets every dirty bit so the first pass installs the click listener and applies all view
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is invalidate-all and also gates the click listener below. setViewModel sets
        // only 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag word, including the all-ones starting value, means a rebind is still
        // due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel id is handled. Other ids return false.
      if (BR.viewModel == variableId) {
        setViewModel((BindingBase) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BindingBase ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // OR-ing keeps an invalidate-all that has not yet run.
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
      // Snapshot and clear under the lock, so changes made during this pass set new bits for a
      // later rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the whole pass uses a single model reference.
    final BindingBase viewModel = mViewModel;
    // Stays null when no low bit is set. It is only read inside the 0x3 branch further down, after
    // being assigned under the same mask.
    ColorStateList colorStateList = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          throw null;
        }
        int defaultNavmenuLinkColor = NavMenuColors.defaultNavmenuLinkColor;
        // Colours pair with states by index: the selected colour goes with the pressed state and
        // the default link colour goes with the empty state.
        int[] colors = {NavMenuColors.defaultNavmenuLinkSelectedColor, defaultNavmenuLinkColor};
        // pressed state first, then the default state
        int[][] states = {{android.R.attr.state_pressed}, new int[0]};
        // A ColorStateList uses the first state set the view matches, so the empty set at the end
        // acts as the fallback and a pressed row shows the selected colour.
        colorStateList = new ColorStateList(states, colors);
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x154L;
        }
    }
    // Only the 0x2 bit attaches the listener. A pass triggered by setViewModel alone, with flags
    // 0x1, leaves the listener already installed.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback4);
    }
    // Example: flags of 0x1 from setViewModel pass this mask, and every property below is reset.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(0));
      this.mboundView1.setVisibility(VisibilityConverter.toVisibility(false));
      ImageViewBindingAdapters.bindImageUri(this.mboundView1, null, null, null, null);
      // One zero padding value is applied to all four sides of the text container.
      float padding = 0;
      ViewBindingAdapter.setPaddingTop(this.navMenuTextContainer, padding);
      ViewBindingAdapter.setPaddingEnd(this.navMenuTextContainer, padding);
      ViewBindingAdapter.setPaddingBottom(this.navMenuTextContainer, padding);
      ViewBindingAdapter.setPaddingStart(this.navMenuTextContainer, padding);
      TextViewBindingAdapter.setText(this.navmenuItemSubtitle, null);
      this.navmenuItemSubtitle.setTextColor(0);
      this.navmenuItemSubtitle.setVisibility(VisibilityConverter.toVisibility(false));
      TextViewBindingAdapter.setTextSize(this.navmenuItemSubtitle, 0.0F);
      TextViewBindingAdapter.setText(this.navmenuItemTitle, null);
      // The title receives the state list built above, while the subtitle gets a single colour
      // int.
      this.navmenuItemTitle.setTextColor(colorStateList);
      TextViewBindingAdapter.setTextSize(this.navmenuItemTitle, 0.0F);
      if(getBuildSdkInt() >= 4) {
        this.mboundView1.setContentDescription(null);
      }
    }
  }

  // UI Event Handlers
  @Override
  public final void _internalCallbackOnClick(int code, View view) {
    // Copies the field once so the check sees one consistent model even if setViewModel runs
    // concurrently.
    final BindingBase viewModel = mViewModel;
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
