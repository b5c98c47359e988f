/*
 * Places a given view into a container obtained from a supplier, replacing whatever the container
 * held before. When no view is given, it hides the container instead.
 */
package app.viewmodel;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainerViewUpdater extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function0<ViewGroup> containerProvider;
    public final WebViewViewModelState owner;

    public ContainerViewUpdater(WebViewViewModelState webViewViewModelState, Function0<? extends ViewGroup> supplier) {
        super(1);
        this.owner = webViewViewModelState;
        this.containerProvider = (Function0<ViewGroup>) supplier;
    }

    @Override
    public final Unit invoke(View view) {
        // The container is fetched anew on every call, so a supplier returning null turns the call
        // into a no-op.
        ViewGroup viewGroup = this.containerProvider.invoke();
        owner.getClass();
        if (viewGroup != null) {
            // Existing children are cleared first, so at most one view from this updater is shown
            // in the container at a time.
            viewGroup.removeAllViews();
            if (view != null) {
                viewGroup.addView(view);
                viewGroup.setVisibility(View.VISIBLE);
            } else {
                viewGroup.setVisibility(View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
