/*
 * Binds the navigation menu layout to a NavigationBinderBaseFactory view model; the layout is a
 * ConstraintLayout root holding a RecyclerView and a BusyBox. Two LiveData slots are tracked: slot
 * 0 for the menu theme and slot 1 for the item view models. Their change handlers, setViewModel
 * and invalidateAll each OR a bit into mDirtyFlags under the instance lock: 0x1 theme, 0x2 items,
 * 0x4 view model, 0x8 full invalidation. executeBindings snapshots and clears those bits. It then
 * updates the root background when theme-related bits are set, and the list and busy box when
 * item-related bits are set.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.bindings.RecyclerViewBindingAdapters;
import menu.MenuViewModel;
import app.resources.NavMenuColors;
import app.theme.NavigationMenuTheme;
import app.viewmodel.NavigationBinderBaseFactory;

import welbemex.tordelor.BR;
import welbemex.tordelor.views.BusyBox;

public class NavigationMenuViewModelBindingImpl extends NavigationMenuViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final BusyBox mboundView2;

    public NavigationMenuViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root, 1 the RecyclerView and 2 the BusyBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavigationMenuViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the two LiveData slots dispatched in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, now that the
        // reference is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BusyBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((NavigationBinderBaseFactory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NavigationBinderBaseFactory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes slot 0 only ever holds the theme LiveData, and slot 1 only the
                // item list.
                return onChangeViewModelMenuTheme((LiveData<NavigationMenuTheme>) object, fieldId);
            case 1 :
                return onChangeViewModelItemViewModels((MediatorLiveData<List<MenuViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMenuTheme(LiveData<NavigationMenuTheme> ViewModelMenuTheme, int fieldId) {
        // Only a whole-value change counts; returning true tells the base class the binding is now
        // dirty and should rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemViewModels(MediatorLiveData<List<MenuViewModel>> ViewModelItemViewModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // background colour of the root layout
        int viewModelMenuThemeBackground = 0;
        // whether the busy box is shown
        boolean viewModelItemViewModelsVisibilityBoolean;
        // whether the default background colour resource is applied
        boolean useDefaultBackground;

        // 0xd groups the theme, view model and full-invalidation bits, and 0xe groups the items,
        // view model and full-invalidation bits. Example: an item change gives 0x2, which misses
        // 0xd, so the background is left alone while the list and busy box update with visibility
        // true.
        if ((dirtyFlags & 0xfL) != 0) {
            viewModelItemViewModelsVisibilityBoolean = true;
            if ((dirtyFlags & 0xdL) != 0) {
                // Passing null re-registers slot 0 with no LiveData, so no theme object is
                // observed afterward.
                updateLiveDataRegistration(0, null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= 0x20L;
                }
                useDefaultBackground = true;
            } else {
                useDefaultBackground = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                updateLiveDataRegistration(1, null);
            } else {
                // No item-related bit is set, so visibility becomes false; the list block below is
                // skipped under the same condition.
                viewModelItemViewModelsVisibilityBoolean = false;
            }
        } else {
            useDefaultBackground = false;
            viewModelItemViewModelsVisibilityBoolean = false;
        }
        // Example: a theme change gives 0x1. 0x1 & 0xd is non-zero, so useDefaultBackground is
        // true and the root takes the default nav menu background colour.
        if ((dirtyFlags & 0xdL) != 0 && useDefaultBackground) {
            viewModelMenuThemeBackground = getColorFromResource(mboundView0, NavMenuColors.defaultNavmenuBackgroundColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelMenuThemeBackground));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerViewBindingAdapters.bindViewModels(this.mboundView1, null);
            this.mboundView2.setVisibility(VisibilityConverter.toVisibility(viewModelItemViewModelsVisibilityBoolean));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
