// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), which
// can't be had from the registry. Own code, written from this project's callers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id to the binding class generated for it. Each module has one
 * (welbemex.tordelor.DataBinderMapperImpl, com.welbemex.*.DataBinderMapperImpl); they are joined
 * in a {@link MergedDataBinderMapper}.
 */
public abstract class DataBinderMapper {
    /** The binding for a layout whose root is {@code view}, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout whose top views are {@code views}, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/toolbar_view_model_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
