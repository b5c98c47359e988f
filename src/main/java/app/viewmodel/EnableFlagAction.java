/*
 * A no-argument callback that sets the view model's footerVisible to true. selectFooterState wraps
 * it in the OpenDrawerAction it returns.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableFlagAction extends Lambda implements Function0 {
    public final NavigationMenuViewModel viewModel;

    public EnableFlagAction(NavigationMenuViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // LiveData.setValue must run on the main thread. The change reaches the footerState
        // mediator, which observes footerVisible.
        viewModel.footerVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
