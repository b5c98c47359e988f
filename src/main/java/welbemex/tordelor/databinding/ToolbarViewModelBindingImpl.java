/*
 * Binds the toolbar layout to a ToolbarBindingDefaults view model and routes navigation-button
 * clicks through a click callback; the layout is a ConstraintLayout root, the Toolbar and an
 * ImageView. Seven LiveData slots are tracked, and each slot's change handler sets its own dirty
 * bit: 0x1 navigation action, 0x2 bar theme, 0x4 image URL, 0x8 visibility, 0x10
 * show-navigation-button, 0x20 title and 0x40 menu items. 0x80 marks a new view model and 0x100 a
 * full invalidation. executeBindings snapshots and clears the bits, re-registers the affected
 * slots and computes the derived flags. It then applies each view update whose mask intersects the
 * snapshot.
 */
package welbemex.tordelor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ui.bindings.ImageViewBindingAdapters;
import rb.ClickCallback;
import kotlin.jvm.internal.Intrinsics;
import app.theme.TopNavigationBarTheme;
import toolbar.ToolbarItem;
import toolbar.NavigationAction;
import toolbar.ToolbarBindingAdapters;
import toolbar.ToolbarBindingDefaults;
import ui.ThemeUtils;

import welbemex.tordelor.BR;

public class ToolbarViewModelBindingImpl extends ToolbarViewModelBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback3;

    public ToolbarViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: 0 is the root layout, 1 the Toolbar handed to the base class
        // and 2 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven local fields match the seven slots dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (welbemex.tordelor.views.Toolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones initial value with just the
                // full-invalidation bit 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a handler, setter or invalidation keeps this true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ToolbarBindingDefaults) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarBindingDefaults ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every view mask below, so a new view model refreshes every bound
            // property except the click listener, which waits for 0x100.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateLiveDataRegistration, and each case
        // casts to the LiveData type that slot holds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationAction((MediatorLiveData<NavigationAction>) object, fieldId);
            case 1 :
                return onChangeViewModelTopNavigationBarTheme((LiveData<TopNavigationBarTheme>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowNavigationButton((LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayTitle((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMenuItemViewModels((MutableLiveData<List<ToolbarItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNavigationAction(MediatorLiveData<NavigationAction> ViewModelNavigationAction, int fieldId) {
        // Only whole-value changes mark the binding dirty; returning false for other field ids
        // leaves the rebind unscheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopNavigationBarTheme(LiveData<TopNavigationBarTheme> ViewModelTopNavigationBarTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(LiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNavigationButton(LiveData<java.lang.Boolean> ViewModelShowNavigationButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTitle(LiveData<java.lang.String> ViewModelDisplayTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuItemViewModels(MutableLiveData<List<ToolbarItem>> ViewModelMenuItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // whether the top navigation bar theme is light
        boolean topNavigationBarThemeIsLight;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisible.getValue())
        boolean viewModelIsVisibleGetValueBoolean;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNavigationButton.getValue())
        boolean viewModelShowNavigationButtonBoolean;

        // 0x1ff covers every bit, so the else branch runs only for an empty snapshot and sets all
        // derived flags to false.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x191L) != 0) {
                updateLiveDataRegistration(0, null);
            }
            // 0x1d2 covers theme, menu-item and show-navigation-button changes. The light-theme
            // check itself runs only for 0x1c2: theme or menu items, plus view model or full
            // invalidation.
            if ((dirtyFlags & 0x1d2L) != 0) {
                updateLiveDataRegistration(1, null);
                if ((dirtyFlags & 0x1c2L) != 0) {
                    topNavigationBarThemeIsLight = ThemeUtils.isLightTheme(null);
                } else {
                    topNavigationBarThemeIsLight = false;
                }
            } else {
                topNavigationBarThemeIsLight = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                updateLiveDataRegistration(2, null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                updateLiveDataRegistration(3, null);
                // safeUnbox turns a null Boolean into false, so the root visibility is computed
                // from false here.
                viewModelIsVisibleGetValueBoolean = ViewDataBinding.safeUnbox((java.lang.Boolean) null);
            } else {
                viewModelIsVisibleGetValueBoolean = false;
            }
            // 0x193 re-registers slot 4 for both the navigation icon and its tint; the boolean is
            // read only for 0x191, the navigation-icon mask.
            if ((dirtyFlags & 0x193L) != 0) {
                updateLiveDataRegistration(4, null);
                if ((dirtyFlags & 0x191L) != 0) {
                    viewModelShowNavigationButtonBoolean = ViewDataBinding.safeUnbox((java.lang.Boolean) null);
                } else {
                    viewModelShowNavigationButtonBoolean = false;
                }
            } else {
                viewModelShowNavigationButtonBoolean = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                updateLiveDataRegistration(5, null);
            }
            if ((dirtyFlags & 0x1c2L) != 0) {
                updateLiveDataRegistration(6, null);
            }
        } else {
            viewModelShowNavigationButtonBoolean = false;
            topNavigationBarThemeIsLight = false;
            viewModelIsVisibleGetValueBoolean = false;
        }
        // Example: an isVisible change gives 0x8. 0x8 & 0x188 is non-zero, so the root visibility
        // updates, and no other mask below contains 0x8.
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView0.setVisibility(VisibilityConverter.toVisibility(viewModelIsVisibleGetValueBoolean));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ImageViewBindingAdapters.bindImageUri(this.mboundView2, null, ImageView.ScaleType.CENTER_INSIDE, null, null);
        }
        // 0x182 is the theme-only mask, so the bar background, title colour and overflow icon tint
        // change together.
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(0));
            this.toolbar.setTitleTextColor(0);
            Toolbar toolbar = this.toolbar;
            java.lang.Boolean isLight = topNavigationBarThemeIsLight;
            // black overflow icon on light themes, white otherwise
            int overflowIconTint = Intrinsics.areEqual(isLight, java.lang.Boolean.TRUE) ? -16777216 : -1;
            Drawable overflowIcon = toolbar.getOverflowIcon();
            // getOverflowIcon may return null, in which case tinting is skipped instead of
            // throwing.
            if (overflowIcon != null) {
                ToolbarBindingAdapters.tintDrawable(overflowIcon, overflowIconTint);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ToolbarBindingAdapters.bindNavigationContentDescription(this.toolbar, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.toolbar.setTitle(null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // mCallback3 never changes, so the listener is set only on a full invalidation and
            // survives view-model swaps.
            this.toolbar.setNavigationOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            // Menu items are rebound with the light-theme flag, which is why a theme change (0x2)
            // also refreshes them under 0x1c2.
            ToolbarBindingAdapters.bindMenuItems(this.toolbar, null, topNavigationBarThemeIsLight);
        }
        if ((dirtyFlags & 0x191L) != 0) {
            // Example: a show-navigation-button change gives 0x10. It matches 0x191 here and 0x192
            // below, so both the icon and its tint rerun.
            ToolbarBindingAdapters.bindNavigationIcon(this.toolbar, null, viewModelShowNavigationButtonBoolean);
        }
        // 0x192 ties the navigation icon tint to theme and show-navigation-button changes, and it
        // runs after bindNavigationIcon so the current icon is the one tinted.
        if ((dirtyFlags & 0x192L) != 0) {
            Toolbar toolbar = this.toolbar;
            Number navigationIconTint = 0;
            if (Intrinsics.areEqual(null, java.lang.Boolean.TRUE) && navigationIconTint != null) {
                int tint = navigationIconTint.intValue();
                Drawable navigationIcon = toolbar.getNavigationIcon();
                // getNavigationIcon can return null, so setTint is guarded.
                if (navigationIcon != null) {
                    navigationIcon.setTint(tint);
                }
            }
        }
    }

    /**
     * Reached through mCallback3 when the toolbar's navigation button is clicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ToolbarBindingDefaults viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
