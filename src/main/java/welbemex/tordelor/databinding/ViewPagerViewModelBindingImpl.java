/*
 * Data-binding implementation for a layout with a LinearLayout root, a TabLayout and a ViewPager2,
 * and one variable, viewModel, of type DefaultMenuViewModel. A dirty mask records pending work:
 * bit 0x1 is set when viewModel changes, and bit 0x2 is set by invalidateAll. Both schedule a
 * rebind, and executeBindings reads and clears the mask under the instance lock.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import menu.DefaultMenuViewModel;
import welbemex.tordelor.BR;
import pager.ViewPagerAdapter;

public class ViewPagerViewModelBindingImpl extends ViewPagerViewModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 mboundView2;

    public ViewPagerViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views: the mapped array holds the root LinearLayout at
        // index 0, the TabLayout at 1 and the ViewPager2 at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPagerViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that there are no observable local fields; the TabLayout is
        // handed to the superclass, which exposes it as tabLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.viewpager2.widget.ViewPager2) bindings[2];
        this.mboundView2.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending viewModel bit is replaced by 0x2,
                // which the 0x3 test in executeBindings still catches.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; any other id leaves the state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((DefaultMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DefaultMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask.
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
            // Copying and then zeroing under the lock means that a change arriving during this
            // pass sets a new bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3 covers both bits, so either a new viewModel or invalidateAll reaches this block.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewPager2 viewPager = this.mboundView2;
                TabLayout tabLayout = this.tabLayout;
                Intrinsics.checkNotNullParameter(viewPager, "viewPager");
                Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
                // viewModels and titles are not bound and are always null here
                Intrinsics.checkNotNullParameter(null, "viewModels");
                Intrinsics.checkNotNullParameter(null, "titles");
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                ViewPagerAdapter pagerAdapter;
                // An existing ViewPagerAdapter on the pager is reused; any other adapter, or no
                // adapter, is replaced by a new one.
                if (adapter instanceof ViewPagerAdapter) {
                    pagerAdapter = (ViewPagerAdapter) adapter;
                } else {
                    pagerAdapter = null;
                }
                if (pagerAdapter == null) {
                    pagerAdapter = new ViewPagerAdapter();
                    viewPager.setAdapter(pagerAdapter);
                }
                pagerAdapter.setViewModels(null);
                throw null;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
