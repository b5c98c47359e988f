/*
 * Binds a single SearchView heading to a BaseNavigationDelegate view model and sends query
 * submissions back through a submit callback. The constructor maps the one view and creates the
 * callback. It then invalidates everything, so the first executeBindings pass styles the view and
 * attaches the query listener. Two dirty bits track what changed: 0x1 for a new view model and 0x2
 * for a full invalidation. setViewModel and invalidateAll set them under the instance lock, and
 * executeBindings snapshots and clears them before it touches the view.
 */
package welbemex.tordelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.bindings.SearchQueryListener;
import app.ui.bindings.SearchViewBindingAdapters;
import app.ui.bindings.StringCallback;
import callback.SearchSubmitCallback;
import kotlin.text.StringsKt;
import app.viewmodel.BaseNavigationDelegate;

import welbemex.tordelor.BR;

public class NavigationMenuSectionHeadingViewModelBindingImpl extends NavigationMenuSectionHeadingViewModelBinding implements SearchSubmitCallback.SearchSubmitListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private final StringCallback mCallback5;

    public NavigationMenuSectionHeadingViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to collect one view; bindings[0] is the root SearchView that the
        // base class stores as navigationMenuHeader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationMenuSectionHeadingViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable field is watched, so onFieldChange
        // never triggers a rebind.
        super(bindingComponent, root, 0
            , (SearchView) bindings[0]
            );
        this.navigationMenuHeader.setTag(null);
        mCallback5 = new SearchSubmitCallback(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so the all-ones initial value is replaced and
                // only the full-invalidation bit 0x2 remains.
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
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // viewModel value that is not a BaseNavigationDelegate fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseNavigationDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseNavigationDelegate ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from a full invalidation, so calling setViewModel before
            // the first bind still attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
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

        // Example: after only setViewModel the snapshot is 0x1. 0x1 & 0x3 is non-zero, so styling
        // reruns, while 0x1 & 0x2 is zero, so the existing listener stays.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.navigationMenuHeader, Converters.convertColorToDrawable(0));
            this.navigationMenuHeader.setQueryHint(null);
            SearchViewBindingAdapters.setIconColor(this.navigationMenuHeader, 0);
            SearchViewBindingAdapters.setTextStyle(this.navigationMenuHeader, 0, 0.0F, 0);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            StringCallback callback = mCallback5;
            // mCallback5 is final and assigned in the constructor, so the null branch is not taken
            // and a fresh SearchQueryListener wraps it on each full rebind.
            this.navigationMenuHeader.setOnQueryTextListener(callback != null ? new SearchQueryListener(callback) : null);
        }
    }

    @Override
    public final void _internalCallbackOnSubmit(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseNavigationDelegate viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A submit gets past these two checks only when a view model is bound and the query is
        // non-null and non-blank; otherwise it is ignored.
        if (viewModelJavaLangObjectNull) {
            if (callbackArg_0 != null && !StringsKt.isBlank(callbackArg_0)) {
                throw null;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
